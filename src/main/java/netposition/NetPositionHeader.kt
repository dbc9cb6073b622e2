package netposition

import android.os.Parcel
import android.os.Parcelable

/**
 * The net-position header entry of the core content. The header shows the figures of the net
 * position request; this entry only travels with the feed.
 */
class NetPositionHeader : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetPositionHeader> = object : Parcelable.Creator<NetPositionHeader> {
            override fun createFromParcel(parcel: Parcel) = NetPositionHeader()

            override fun newArray(size: Int): Array<NetPositionHeader?> = arrayOfNulls(size)
        }
    }
}
