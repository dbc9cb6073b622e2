package com.calbeza.component.components.currency_formatter

import android.os.Parcel
import android.os.Parcelable

/**
 * The currency-format entry of the core content. The format itself comes from the currency
 * formatting config request (CurrencyFormatConfig); this entry only travels with the feed.
 */
class CurrencyFormatDictionary : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyFormatDictionary> = object : Parcelable.Creator<CurrencyFormatDictionary> {
            override fun createFromParcel(parcel: Parcel) = CurrencyFormatDictionary()

            override fun newArray(size: Int): Array<CurrencyFormatDictionary?> = arrayOfNulls(size)
        }
    }
}
