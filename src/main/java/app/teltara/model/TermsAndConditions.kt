/*
 * Parcels a prize drop's terms as three nullable strings. writeString and readString both allow
 * null, so absent values survive the round trip.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The terms of a prize drop as the backend sends them: the text, and a link with its text.
 */
data class TermsAndConditions(
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("link")
    val link: String? = null,
    @field:SerializedName("linkText")
    val linkText: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeString(linkText)
    }

    class Creator : Parcelable.Creator<TermsAndConditions> {
        /**
         * The reads go in write order: text, link, then linkText. Reordering either side silently
         * swaps the fields, since all three are strings.
         */
        override fun createFromParcel(parcel: Parcel) =
            TermsAndConditions(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<TermsAndConditions?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsAndConditions> = Creator()
    }
}
