/*
 * Holds the text for a how-to-play screen and flattens it into an Android Parcel so it can pass
 * between components. The creator rebuilds an instance by reading the same fields back in the same
 * order.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable

data class TeltaRaHowToPlayUiData(
    val title:String,
    val steps:List<String>,
    val bodyText: String,
    val termsConditionsTitle: String,
    val termsConditionsDetails:String
):Parcelable{
    override fun describeContents() = 0

    /**
     * Values are written in declaration order, and createFromParcel reads them back by position,
     * so reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeStringList(steps)
        writeString(bodyText)
        writeString(termsConditionsTitle)
        writeString(termsConditionsDetails)
    }

    class TeltaRaHowToPlayUiDataCreator : Parcelable.Creator<TeltaRaHowToPlayUiData> {
        override fun createFromParcel(source: Parcel): TeltaRaHowToPlayUiData = TeltaRaHowToPlayUiData(
            source.readString()!!,
            source.createStringArrayList()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<TeltaRaHowToPlayUiData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaHowToPlayUiData> = TeltaRaHowToPlayUiDataCreator()
    }
}
