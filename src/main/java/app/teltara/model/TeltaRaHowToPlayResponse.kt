/*
 * Parcels the how-to-play tab, whose fields are all non-null: a title, a list of steps, a body and
 * the terms title and text. writeToParcel and the creator handle the five values strictly by
 * position. CREATOR is the static field Android looks up when it rebuilds the object.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The how-to-play tab of the details modal as the backend sends it.
 */
data class TeltaRaHowToPlayResponse(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("steps") val steps: List<String>,
    @field:SerializedName("body_text") val bodyText: String,
    @field:SerializedName("terms_and_conditions_title") val termsAndConditionsTitle: String,
    @field:SerializedName("terms_and_conditions_text") val termsAndConditionsText: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        // The steps go as a string list, and createStringArrayList reads them back at this same
        // position in the creator.
        writeStringList(steps)
        writeString(bodyText)
        writeString(termsAndConditionsTitle)
        writeString(termsAndConditionsText)
    }

    class TeltaRaHowToPlayResponseCreator : Parcelable.Creator<TeltaRaHowToPlayResponse> {
        /**
         * Each read is asserted with !!, so a null at any position of the parcel throws
         * NullPointerException instead of building a half-filled object.
         */
        override fun createFromParcel(source: Parcel): TeltaRaHowToPlayResponse = TeltaRaHowToPlayResponse(
            source.readString()!!,
            source.createStringArrayList()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<TeltaRaHowToPlayResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaHowToPlayResponse> = TeltaRaHowToPlayResponseCreator()
    }
}
