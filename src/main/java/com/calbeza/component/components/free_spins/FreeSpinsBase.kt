package com.calbeza.component.components.free_spins

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

/**
 * The offers service's answer to a free-spins eligibility check, as it travels on the service bus
 * and in the FREESPINS_ELIGIBILITY_API event.
 */
open class FreeSpinsBase : BaseFeed(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeSpinsBase> = object : Parcelable.Creator<FreeSpinsBase> {
            override fun createFromParcel(parcel: Parcel) = FreeSpinsBase()
            override fun newArray(size: Int): Array<FreeSpinsBase?> = arrayOfNulls(size)
        }
    }
}
