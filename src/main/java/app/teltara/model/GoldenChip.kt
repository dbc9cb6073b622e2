/*
 * Lets a golden-chips prize travel in a Parcel. It writes the id, the quantity, the GBP value and
 * the remaining count. Creator reads them back by position, so inserting or reordering a field on
 * one side only shifts every later value into the wrong slot.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A golden-chips prize of a prize drop: chips per prize, their value in GBP and how many such
 * prizes are left.
 */
data class GoldenChip(
    @field:SerializedName("promotionId")
    val promotionId: String? = null,
    @field:SerializedName("quantity")
    val quantity: Int? = null,
    @field:SerializedName("gbpValue")
    val gbpValue: Double? = null,
    @field:SerializedName("remainingQuantity")
    val remainingQuantity: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promotionId)
        out.writeValue(quantity)
        // gbpValue is written with its Double type tag, which is why the matching read casts to
        // Double?. Swapping it with an Int field would make that cast fail.
        out.writeValue(gbpValue)
        out.writeValue(remainingQuantity)
    }

    class Creator : Parcelable.Creator<GoldenChip> {
        override fun createFromParcel(parcel: Parcel) = GoldenChip(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<GoldenChip?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoldenChip> = Creator()
    }
}
