/*
 * Gson fills each field from the JSON key of the same name, and a missing key leaves the default
 * of zero or null. writeToParcel and CREATOR carry the five fields through a Parcel, and the
 * reader must take them in the order the writer put them.
 */
package com.calbeza.component.components.reality_check_dialog

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName

/**
 * The reality-check details: how long the session has lasted, the check interval, when the next
 * check is due, and the win/loss of the session in the user's currency.
 */
open class RealityCheckBase : BaseFeed(), Parcelable {

    @SerializedName("sessionDurationSeconds")
    var sessionDurationSeconds: Long = 0

    @SerializedName("intervalMinutes")
    var intervalMinutes: Int = 0

    @SerializedName("secondsUntilNextCheck")
    var secondsUntilNextCheck: Long = 0

    @SerializedName("winLoss")
    var winLoss: Double = 0.0

    @SerializedName("currencyCode")
    var currencyCode: String? = null

    override fun describeContents() = 0

    /**
     * The order is long, int, long, double, string. Reading them in any other order would shift
     * every later field and return garbled values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sessionDurationSeconds)
        out.writeInt(intervalMinutes)
        out.writeLong(secondsUntilNextCheck)
        out.writeDouble(winLoss)
        out.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealityCheckBase> = object : Parcelable.Creator<RealityCheckBase> {
            override fun createFromParcel(parcel: Parcel) = RealityCheckBase().apply {
                sessionDurationSeconds = parcel.readLong()
                intervalMinutes = parcel.readInt()
                secondsUntilNextCheck = parcel.readLong()
                winLoss = parcel.readDouble()
                currencyCode = parcel.readString()
            }

            override fun newArray(size: Int) = arrayOfNulls<RealityCheckBase?>(size)
        }
    }
}
