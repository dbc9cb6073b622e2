package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable

/**
 * An entry of the core content's external rules (FeedDictionary.externalRulesDictionaryElements).
 * The app reads none of its values; it is kept with the core content.
 */
open class ExternalRuleDictionaryElement : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalRuleDictionaryElement> = ExternalRuleDictionaryElementCreator()
    }

    class ExternalRuleDictionaryElementCreator : Parcelable.Creator<ExternalRuleDictionaryElement> {
        override fun createFromParcel(parcel: Parcel) = ExternalRuleDictionaryElement()

        override fun newArray(size: Int) = arrayOfNulls<ExternalRuleDictionaryElement>(size)
    }
}
