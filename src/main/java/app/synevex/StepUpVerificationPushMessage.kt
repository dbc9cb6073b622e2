/*
 * Holds the two nullable integers of a step-up verification message and makes them Parcelable, so
 * they can travel in a Bundle.
 */
package app.synevex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Step-up verification push message; the JSON fields SS and SR hold
 * stuvStatus and stuvRequired.
 *
 */

data class StepUpVerificationPushMessage(
    @SerializedName("SS") val stuvStatus: Int? = null,
    @SerializedName("SR") val stuvRequired: Int? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepUpVerificationPushMessage> {
            // Reads in the same order that writeToParcel writes: a presence flag, then the value
            // only if the flag is non-zero. For example, stuvStatus 2 and stuvRequired null are
            // written as 1, 2, 0 and read back as 2 and null.
            override fun createFromParcel(inParcel: Parcel): StepUpVerificationPushMessage = StepUpVerificationPushMessage(
                stuvStatus = if (inParcel.readInt() == 0) null else inParcel.readInt(),
                stuvRequired = if (inParcel.readInt() == 0) null else inParcel.readInt()
            )

            override fun newArray(size: Int): Array<StepUpVerificationPushMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        stuvStatus?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)

        stuvRequired?.let { out.writeInt(1); out.writeInt(it) }
            ?: out.writeInt(0)
    }
}
