package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The offers of the My Offers tab as the offers service sends them ({"offers": [...]}), in the
 * order the tab shows them.
 */
class MyOffersTabDataImpl(
    @field:SerializedName("offers") var myOffersTabDictionaryList: MutableList<MyOffersTabOffer>? = null
) : MyOffersTabData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(myOffersTabDictionaryList)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MyOffersTabDataImpl> {
        override fun createFromParcel(parcel: Parcel): MyOffersTabDataImpl =
            MyOffersTabDataImpl(parcel.createTypedArrayList(MyOffersTabOffer.CREATOR))

        override fun newArray(size: Int): Array<MyOffersTabDataImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOffersTabDataImpl> = Creator()
    }
}
