package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable

/**
 * The search settings of the core content (FeedDictionary.search). The app reads none of its
 * values; it is kept with the core content.
 */
open class SearchDictionary : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDictionary> = SearchDictionaryCreator()
    }

    class SearchDictionaryCreator : Parcelable.Creator<SearchDictionary> {
        override fun createFromParcel(parcel: Parcel) = SearchDictionary()

        override fun newArray(size: Int) = arrayOfNulls<SearchDictionary>(size)
    }
}
