package com.calbeza.component.components.incentive_banner

import android.os.Parcel
import android.os.Parcelable

/**
 * An incentive banner of the games home page content (incentiveBanner). The incentive provider
 * turns it into the row the featured page shows; the home feed only keeps and parcels it.
 */
open class IncentiveBanner : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?): Boolean = other != null && javaClass == other.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncentiveBanner> = IncentiveBannerCreator()
    }

    class IncentiveBannerCreator : Parcelable.Creator<IncentiveBanner> {
        override fun createFromParcel(parcel: Parcel) = IncentiveBanner()

        override fun newArray(size: Int) = arrayOfNulls<IncentiveBanner>(size)
    }
}
