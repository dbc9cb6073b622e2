package com.calbeza.component.components.incentive_banner

import android.os.Parcel
import android.os.Parcelable

/**
 * An incentive banner of the games home page content (incentiveBanner): the incentive game, its
 * row's place and the texts and pictures the banner shows. The incentive provider turns it into
 * the row the featured page shows, with the player's status; the home feed only keeps and parcels
 * it.
 */
data class IncentiveBanner(
    val gameToken: String? = null,
    val displayOrder: Int = 0,
    val promoText: String? = null,
    val playBtnText: String? = null,
    val playAgainText: String? = null,
    val logoImage: String? = null,
    val videoBackground: String? = null,
    val termsAndConditionsText: String? = null,
    val termsAndConditionsLinkUrl: String? = null,
    val termsAndConditionsLinkText: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in declaration order; IncentiveBannerCreator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameToken)
        out.writeInt(displayOrder)
        listOf(promoText, playBtnText, playAgainText, logoImage, videoBackground,
            termsAndConditionsText, termsAndConditionsLinkUrl, termsAndConditionsLinkText).forEach(out::writeString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncentiveBanner> = IncentiveBannerCreator()
    }

    class IncentiveBannerCreator : Parcelable.Creator<IncentiveBanner> {
        override fun createFromParcel(parcel: Parcel) = IncentiveBanner(
            parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<IncentiveBanner>(size)
    }
}
