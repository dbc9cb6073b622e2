package com.calbeza.component.components.session_header

import android.os.Parcel
import android.os.Parcelable

/**
 * The self-exclusion button of the session header: its label, and the hint shown beside it after a
 * tap (it acts on a long press only).
 */
class RegulatoryHeaderSelfExclusionButton(
    var text: String = "",
    var hoverText: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(hoverText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegulatoryHeaderSelfExclusionButton> = object : Parcelable.Creator<RegulatoryHeaderSelfExclusionButton> {
            override fun createFromParcel(parcel: Parcel) =
                RegulatoryHeaderSelfExclusionButton(parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<RegulatoryHeaderSelfExclusionButton>(size)
        }
    }
}
