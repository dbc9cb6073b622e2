package com.calbeza.component.components.session_header

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.enums.LinkType

/**
 * One button of the session header, from the core content: its title, its icon (a path under the
 * CDN address), and the link it opens with the link's type.
 */
class RegulatoryHeaderElement(
    var title: String? = null,
    var image: String? = null,
    var link: String? = null,
    var type: LinkType? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(link)
        dest.writeString(type?.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegulatoryHeaderElement> = object : Parcelable.Creator<RegulatoryHeaderElement> {
            override fun createFromParcel(parcel: Parcel) =
                RegulatoryHeaderElement(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()?.let { LinkType.valueOf(it) })

            override fun newArray(size: Int) = arrayOfNulls<RegulatoryHeaderElement>(size)
        }
    }
}
