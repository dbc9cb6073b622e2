/*
 * Parcels the prizes tab. The two texts come first, then the available prizes written inline by
 * their own writeToParcel, then the optional terms. The creator reads in that same order and hands
 * the middle part to TeltaRaAvailablePrize.CREATOR.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The prizes tab of the details modal as the backend sends it.
 */
data class TeltaRaPrizesTabResponse(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("available_text") val availableText: String,
    @field:SerializedName("available_prizes") val availablePrizes: TeltaRaAvailablePrize,
    @field:SerializedName("terms_and_conditions") val termsAndConditions: TermsAndConditions? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(availableText)
        // No class name or null flag is written here, so the creator must read this object at
        // exactly this position with the matching CREATOR.
        availablePrizes.writeToParcel(parcel, flags)
        // writeTypedObject writes a presence flag before the object, so a null termsAndConditions
        // comes back as null through readTypedObject.
        writeTypedObject(termsAndConditions, flags)
    }

    class TeltaRaPrizesTabResponseCreator : Parcelable.Creator<TeltaRaPrizesTabResponse> {
        override fun createFromParcel(source: Parcel): TeltaRaPrizesTabResponse = TeltaRaPrizesTabResponse(
            source.readString()!!,
            source.readString()!!,
            TeltaRaAvailablePrize.CREATOR.createFromParcel(source),
            source.readTypedObject(TermsAndConditions.CREATOR)
        )

        override fun newArray(size: Int): Array<TeltaRaPrizesTabResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaPrizesTabResponse> = TeltaRaPrizesTabResponseCreator()
    }
}
