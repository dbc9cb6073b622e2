/*
 * Holds the prizes tab as the views show it: two texts, the prizes still available and the terms.
 * Both nested objects are parcelled with writeParcelable, and the creator reads them back in the
 * same order.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import teltara.TermsAndConditionsUiData

data class TeltaRaPrizesTabUiData(
    val title: String,
    val availableText: String,
    val availablePrizes: PrizeDropsAvailablePrizes,
    val termsAndConditions: TermsAndConditionsUiData
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(availableText)
        // writeParcelable writes each object's class name ahead of its fields, and readParcelable
        // finds that class through the class loader the creator gives.
        writeParcelable(availablePrizes, flags)
        writeParcelable(termsAndConditions, flags)
    }

    class TeltaRaPrizesTabUiDataCreator : Parcelable.Creator<TeltaRaPrizesTabUiData> {
        /**
         * Both nested reads end in !!, so a parcel holding null for either object throws instead
         * of building the tab.
         */
        override fun createFromParcel(source: Parcel): TeltaRaPrizesTabUiData = TeltaRaPrizesTabUiData(
            source.readString()!!,
            source.readString()!!,
            source.readParcelable(PrizeDropsAvailablePrizes::class.java.classLoader)!!,
            source.readParcelable(TermsAndConditionsUiData::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<TeltaRaPrizesTabUiData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaPrizesTabUiData> = TeltaRaPrizesTabUiDataCreator()
    }
}
