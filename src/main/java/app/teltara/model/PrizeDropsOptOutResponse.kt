/*
 * Holds four required strings (a title, a body, and yes and no texts), which Gson fills from
 * snake_case JSON keys and which move between Android components as a Parcelable. writeToParcel
 * writes the strings in field order, and Creator.createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeDropsOptOutResponse(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("yes_text")
    val yesText: String,
    @field:SerializedName("no_text")
    val noText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.body)
        out.writeString(this.yesText)
        out.writeString(this.noText)
    }

    class Creator : Parcelable.Creator<PrizeDropsOptOutResponse> {
        override fun newArray(size: Int): Array<PrizeDropsOptOutResponse?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PrizeDropsOptOutResponse {
            // The !! throws a NullPointerException if a null string was written in this slot.
            val title = parcel.readString()!!
            val body = parcel.readString()!!
            val yesText = parcel.readString()!!
            val noText = parcel.readString()!!
            return PrizeDropsOptOutResponse(title, body, yesText, noText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeDropsOptOutResponse> = Creator()
    }
}
