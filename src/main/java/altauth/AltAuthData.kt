package altauth

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName

/**
 * The answer of setting an alternative authentication (passcode): the token a passcode login sends
 * with the pin, the device it is set for and the method.
 */
open class AltAuthData : BaseFeed(), Parcelable {

    @SerializedName("alternateAtTkn")
    var alternateAtTkn: String? = null

    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("authenticationMethod")
    var authenticationMethod: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alternateAtTkn)
        out.writeString(deviceId)
        out.writeString(authenticationMethod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AltAuthData> = object : Parcelable.Creator<AltAuthData> {
            override fun createFromParcel(parcel: Parcel) = AltAuthData().apply {
                alternateAtTkn = parcel.readString()
                deviceId = parcel.readString()
                authenticationMethod = parcel.readString()
            }

            override fun newArray(size: Int) = arrayOfNulls<AltAuthData?>(size)
        }
    }
}
