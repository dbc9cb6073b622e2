/*
 * Holds a cash amount as two nullable strings, named for Gson by their JSON keys, and parcels them
 * by hand.
 */
package teltara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The amount of a cash prize in one currency.
 */
data class CashAmount(
    @field:SerializedName("currencyCode")
    val currencyCode: String? = null,
    @field:SerializedName("amount")
    val amount: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Creator reads the strings back in order, so currencyCode must stay first and amount
        // second; a null string is written and read back as null.
        out.writeString(currencyCode)
        out.writeString(amount)
    }

    class Creator : Parcelable.Creator<CashAmount> {
        override fun createFromParcel(parcel: Parcel) = CashAmount(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<CashAmount?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashAmount> = Creator()
    }
}
