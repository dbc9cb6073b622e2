/*
 * Holds the info-modal data for display. It mirrors the response model's shape but nests the UI
 * versions of the prizes and how-to-play tabs. Parcelling writes three strings and then each tab
 * inline, and createFromParcel must consume them in exactly that order.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable

data class TeltaRaInfoModalUiData(
    val endIn:String,
    val title:String,
    val subtitle:String,
    val prizesTab:TeltaRaPrizesTabUiData,
    val howToPlayTab:TeltaRaHowToPlayUiData
):Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(endIn)
        writeString(title)
        writeString(subtitle)
        // Each tab appends its own fields to this parcel. Changing either tab's layout changes
        // where later reads land.
        prizesTab.writeToParcel(parcel, flags)
        howToPlayTab.writeToParcel(parcel, flags)
    }

    class TeltaRaInfoModalUiDataCreator : Parcelable.Creator<TeltaRaInfoModalUiData> {
        /**
         * The tab creators advance the shared parcel position, so prizes must be read before
         * how-to-play.
         */
        override fun createFromParcel(source: Parcel): TeltaRaInfoModalUiData = TeltaRaInfoModalUiData(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            TeltaRaPrizesTabUiData.CREATOR.createFromParcel(source),
            TeltaRaHowToPlayUiData.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<TeltaRaInfoModalUiData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaInfoModalUiData> = TeltaRaInfoModalUiDataCreator()
    }
}
