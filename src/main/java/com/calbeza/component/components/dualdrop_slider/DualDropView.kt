package com.calbeza.component.components.dualdrop_slider

import android.os.Parcel
import android.os.Parcelable

/**
 * A dual-drop banner of the games home page content (dualDropViewList): where it stands among the
 * rows. The jackpot figures come from the dual-drop provider, not from here.
 */
open class DualDropView(
    var displayOrder: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(displayOrder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return displayOrder == (other as DualDropView).displayOrder
    }

    override fun hashCode(): Int = displayOrder

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DualDropView> = DualDropViewCreator()
    }

    class DualDropViewCreator : Parcelable.Creator<DualDropView> {
        override fun createFromParcel(parcel: Parcel) = DualDropView(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<DualDropView>(size)
    }
}
