/*
 * Lets a cash prize travel in a Parcel. writeToParcel writes the id, the amounts and the remaining
 * count, and Creator reads them back by position in the same order, so the two sides must change
 * together.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import teltara.CashAmount

/**
 * A cash prize of a prize drop: its amount in each currency and how many such prizes are left.
 */
data class Cash(
    @field:SerializedName("promotionId")
    val promotionId: String? = null,
    @field:SerializedName("cashAmount")
    val cashAmount: List<CashAmount>? = null,
    @field:SerializedName("remainingQuantity")
    val remainingQuantity: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promotionId)
        // A null list is written as length -1, which createTypedArrayList reads back as null.
        out.writeTypedList(cashAmount)
        // writeValue tags the value with its type, so a null count comes back as null, not 0.
        out.writeValue(remainingQuantity)
    }

    class Creator : Parcelable.Creator<Cash> {
        override fun createFromParcel(parcel: Parcel) = Cash(
            parcel.readString(),
            parcel.createTypedArrayList(CashAmount.CREATOR),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<Cash?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cash> = Creator()
    }
}
