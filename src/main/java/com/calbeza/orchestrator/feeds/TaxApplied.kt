/*
 * Holds one tax flag, read from the JSON key "ita" through Gson, and moves it across Parcel
 * boundaries as a single int that CREATOR rebuilds.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName

open class TaxApplied(
    @SerializedName("ita") var isTaxApplied: Boolean = false
)  : BaseFeed(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0 and read back as true for any nonzero int, so writeToParcel and the
        // creator must agree on this one int.
        out.writeInt(if (isTaxApplied) 1 else 0)
    }

    class TaxAppliedCreator : Parcelable.Creator<TaxApplied> {
        override fun createFromParcel(parcel: Parcel): TaxApplied = TaxApplied(parcel.readInt() != 0)
        override fun newArray(size: Int): Array<TaxApplied?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TaxApplied> = TaxAppliedCreator()
    }
}
