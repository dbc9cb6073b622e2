/*
 * Lets a free-spins prize travel in a Parcel. It writes the id and two nullable counts, and
 * Creator reads them back by position in the same order. CREATOR is the static field Android looks
 * up to rebuild one.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A free-spins prize of a prize drop: spins per prize and how many such prizes are left.
 */
data class FreeSpin(
    @field:SerializedName("promotionId")
    val promotionId: String? = null,
    @field:SerializedName("numberOfSpins")
    val numberOfSpins: Int? = null,
    @field:SerializedName("remainingQuantity")
    val remainingQuantity: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promotionId)
        // The counts go through writeValue, whose type tag lets a null Int survive, and readValue
        // plus the cast restore it. For example, a null numberOfSpins reads back as null, not 0.
        out.writeValue(numberOfSpins)
        out.writeValue(remainingQuantity)
    }

    class Creator : Parcelable.Creator<FreeSpin> {
        override fun createFromParcel(parcel: Parcel) = FreeSpin(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<FreeSpin?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeSpin> = Creator()
    }
}
