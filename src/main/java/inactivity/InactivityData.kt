/*
 * Only the two numbers are written to the parcel, as two longs: secondsUntilNextAlert first, then
 * endTime. CREATOR reads them back in that same order into a new instance.
 */
package inactivity

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName

/**
 * The session-check answer: the seconds until the inactivity alert is due and when the session
 * ends (epoch milliseconds) without activity.
 */
open class InactivityData : BaseFeed(), Parcelable {

    @SerializedName("secondsUntilNextAlert")
    var secondsUntilNextAlert: Long = 0

    @SerializedName("endTime")
    var endTime: Long = 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(secondsUntilNextAlert)
        out.writeLong(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InactivityData> = object : Parcelable.Creator<InactivityData> {
            // The reads must keep the write order of writeToParcel. Swapping them would put the
            // end time into secondsUntilNextAlert.
            override fun createFromParcel(parcel: Parcel) = InactivityData().apply {
                secondsUntilNextAlert = parcel.readLong()
                endTime = parcel.readLong()
            }

            override fun newArray(size: Int) = arrayOfNulls<InactivityData?>(size)
        }
    }
}
