/*
 * Holds whether the incentive banner can be played, the next play time and whether the user has
 * deposited. Gson fills it from JSON through the serialized field names, and it travels between
 * Android components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order: canPlay as an int, nextPlayTime as a string, then hasDeposited as an int.
 */
package com.calbeza.component.components.incentive_banner

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName

open class IncentiveBannerState(
    @field:SerializedName("can_play") var canPlay: Boolean = false,
    @field:SerializedName("next_play_time") var nextPlayTime: String? = "",
    @field:SerializedName("has_deposited") var hasDeposited: Boolean = false
) : BaseFeed(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as the ints 1 or 0, and the creator reads any nonzero int back as
        // true.
        out.writeInt(if (canPlay) 1 else 0)
        out.writeString(nextPlayTime)
        out.writeInt(if (hasDeposited) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncentiveBannerState> = IncentiveBannerStateCreator()
    }

    class IncentiveBannerStateCreator : Parcelable.Creator<IncentiveBannerState> {
        override fun createFromParcel(parcel: Parcel): IncentiveBannerState {
            // Arguments are read in exactly the order writeToParcel wrote them, so reordering
            // either side would swap the two booleans.
            return IncentiveBannerState(parcel.readInt()!=0, parcel.readString(), parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<IncentiveBannerState?> {
            return arrayOfNulls(size)
        }
    }
}
