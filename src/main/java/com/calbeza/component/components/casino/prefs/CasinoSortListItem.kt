package com.calbeza.component.components.casino.prefs

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the sort menu: its label (a string resource), what it sorts by, and for the A-Z row
 * the direction ("ASC" or "DESC", null until chosen).
 */
class CasinoSortListItem(
    val text: Int,
    val identifier: SortListIdentifier,
    var direction: String? = null
) : Parcelable {

    /**
     * Only A-Z sorts both ways.
     */
    val isDirectional: Boolean
        get() = identifier == SortListIdentifier.AZ

    /**
     * The arguments of the sort menu, which marks this item as the selected one.
     */
    val parameterBundle: Bundle
        get() = Bundle().apply { putParcelable(SORT_LIST_ITEM_KEY, this@CasinoSortListItem) }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(text)
        out.writeString(identifier.name)
        out.writeString(direction)
    }

    companion object {
        const val SORT_LIST_ITEM_KEY = "SORT_LIST_ITEM_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<CasinoSortListItem> = object : Parcelable.Creator<CasinoSortListItem> {
            override fun createFromParcel(parcel: Parcel) = CasinoSortListItem(
                parcel.readInt(),
                SortListIdentifier.valueOf(parcel.readString()!!),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<CasinoSortListItem?> = arrayOfNulls(size)
        }
    }
}
