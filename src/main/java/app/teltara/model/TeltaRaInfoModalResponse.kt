/*
 * Carries an info-modal payload parsed by Gson, where each SerializedName key maps a JSON field
 * onto a property. The payload can also be written to a Parcel. Writing flattens the two nested
 * tab objects inline after the three strings, and the creator reads them back in that same
 * sequence through each tab's own CREATOR.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeltaRaInfoModalResponse(
    @field:SerializedName("ends_in_text") val endIn:String,
    @field:SerializedName("title") val title:String,
    @field:SerializedName("subtitle") val subtitle:String,
    @field:SerializedName("prizes_tab") val prizesTab: TeltaRaPrizesTabResponse,
    @field:SerializedName("how_to_play_tab") val howToPlayTab: TeltaRaHowToPlayResponse
):Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(endIn)
        writeString(title)
        writeString(subtitle)
        // The nested tabs are written with no null marker, so both must be non-null here. Their
        // bytes sit directly after subtitle.
        prizesTab.writeToParcel(parcel, flags)
        howToPlayTab.writeToParcel(parcel, flags)
    }

    class TeltaRaInfoModalResponseCreator : Parcelable.Creator<TeltaRaInfoModalResponse> {
        /**
         * Each !! throws NullPointerException if a null string was parcelled, for example when
         * Gson left a missing JSON key unset.
         */
        override fun createFromParcel(source: Parcel): TeltaRaInfoModalResponse = TeltaRaInfoModalResponse(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            TeltaRaPrizesTabResponse.CREATOR.createFromParcel(source),
            TeltaRaHowToPlayResponse.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<TeltaRaInfoModalResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaInfoModalResponse> = TeltaRaInfoModalResponseCreator()
    }
}
