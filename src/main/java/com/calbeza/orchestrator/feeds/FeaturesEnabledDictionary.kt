/*
 * Holds an optional list of feature names and moves it across Parcel boundaries. Equality and
 * hashing depend only on that list and the runtime class, so two instances of the same class with
 * equal lists, or with both lists null, compare equal.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

open class FeaturesEnabledDictionary(
    var features: List<String>? = null
) : BaseFeed(), Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes are compared, so a FeaturesEnabledFetch never equals a plain
        // FeaturesEnabledDictionary, even when both hold the same list.
        if (javaClass != other?.javaClass) return false
        other as FeaturesEnabledDictionary
        if (features != other.features) return false
        return true
    }
    override fun hashCode(): Int = features?.hashCode() ?: 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as length -1, and createStringArrayList reads that back as null,
        // so null survives the round trip.
        out.writeStringList(features)
    }

    class FeaturesEnabledDictionaryCreator : Parcelable.Creator<FeaturesEnabledDictionary> {
        override fun createFromParcel(parcel: Parcel): FeaturesEnabledDictionary = FeaturesEnabledDictionary(features = parcel.createStringArrayList())
        override fun newArray(size: Int): Array<FeaturesEnabledDictionary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturesEnabledDictionary> = FeaturesEnabledDictionaryCreator()
    }
}
