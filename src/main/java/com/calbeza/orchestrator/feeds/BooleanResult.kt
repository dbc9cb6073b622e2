/*
 * Holds one flag, read from the JSON key "r" through Gson, and moves it across Parcel boundaries
 * as a single int that CREATOR turns back into a BooleanResult.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName

open class BooleanResult(
    @SerializedName("r") var result: Boolean = false
) : BaseFeed(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0 and read back as true for any nonzero int, so the writer and the
        // creator must agree on this one int.
        out.writeInt(if (result) 1 else 0)
    }

    class BooleanResultCreator : Parcelable.Creator<BooleanResult> {
        override fun createFromParcel(parcel: Parcel): BooleanResult = BooleanResult(parcel.readInt() != 0)
        override fun newArray(size: Int): Array<BooleanResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanResult> = BooleanResultCreator()
    }

}
