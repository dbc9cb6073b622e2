/*
 * Holds the no-offers block of My Offers as an adapter item that Gson fills from its snake_case
 * keys. It can travel in a Bundle as a Parcelable, and CREATOR rebuilds it through the primary
 * constructor.
 */
package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.adapter_framework.AdapterItem
import com.google.gson.annotations.SerializedName

/**
 * What My Offers shows when the user has no offers: a text and a link button (its text and URL).
 */
class NoOffersData(
    @field:SerializedName("no_offers_text") var text: String? = null,
    @field:SerializedName("no_offers_link_text") var linkText: String? = null,
    @field:SerializedName("no_offers_link_destination") var linkDestination: String? = null
) : AdapterItem, Parcelable {

    /**
     * The order matters: createFromParcel reads the three strings back by position into text,
     * linkText and linkDestination, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(linkText)
        parcel.writeString(linkDestination)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NoOffersData> {
        override fun createFromParcel(parcel: Parcel): NoOffersData =
            NoOffersData(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<NoOffersData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoOffersData> = Creator()
    }
}
