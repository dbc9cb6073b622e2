package com.calbeza.component.components.wagering

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

/**
 * The wagering summary of the logged-in user as the wagering-summary service answers it. It carries
 * no values the app reads; it travels on the service bus and in the summary event.
 */
open class WageringComponent : BaseFeed(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WageringComponent> = object : Parcelable.Creator<WageringComponent> {
            override fun createFromParcel(parcel: Parcel) = WageringComponent()
            override fun newArray(size: Int): Array<WageringComponent?> = arrayOfNulls(size)
        }
    }
}
