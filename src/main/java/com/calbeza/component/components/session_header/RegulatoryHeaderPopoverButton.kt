package com.calbeza.component.components.session_header

import android.os.Parcel
import android.os.Parcelable

/**
 * The information button beside the self-exclusion button: its icon and the icon shown while its
 * popup is open (paths under the CDN address), the icon size in dp, and the popup text.
 */
class RegulatoryHeaderPopoverButton(
    var icon: String? = null,
    var iconWidth: Int = 0,
    var iconHeight: Int = 0,
    var iconActive: String? = null,
    var text: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeInt(iconWidth)
        dest.writeInt(iconHeight)
        dest.writeString(iconActive)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegulatoryHeaderPopoverButton> = object : Parcelable.Creator<RegulatoryHeaderPopoverButton> {
            override fun createFromParcel(parcel: Parcel) = RegulatoryHeaderPopoverButton(
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<RegulatoryHeaderPopoverButton>(size)
        }
    }
}
