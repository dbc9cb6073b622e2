/*
 * Sends a logout request to the service and logs its outcome. sendRequestMessage is dropped while
 * the request's HoldOffProvider key is held; otherwise it marks the key in transit and sends two
 * flags. Both reply paths clear the key and only log, raising no UI event. The feed also serves as
 * the parcelable reply. It holds a nullable logout result that Gson fills from the "success"
 * field, and parceling keeps null distinct from false.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.Log
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.annotations.SerializedName

class LogoutFeed(@field:SerializedName("success") val logoutSuccessful: Boolean? = null) : BaseFeed(), Parcelable {

    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_LOGOUT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_LOGOUT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_LOGOUT_NAK
    }

    companion object {
        fun performDownload(downloadStatus: DownloadStatusCallback, dataBundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, LogoutCallback(downloadStatus), dataBundle)
        }

        fun sendRequestMessage(clearKeepMeLoggedIn: Boolean) {
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())

                val dataBundle = Bundle()
                // The caller chooses whether to clear the keep-me-logged-in setting, while
                // IN_APP_LOGOUT is always true from this path.
                dataBundle.putBoolean("CLEAR_KEEP_ME_LOGGED_IN", clearKeepMeLoggedIn)
                dataBundle.putBoolean("IN_APP_LOGOUT", true)
                BundleFeedConverter.sendRequestMessage(MessageTypes.REQUEST, dataBundle)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The as? cast yields null when the entry is missing or of another type, so the log
            // then shows null.
            val feed = dataBundle.getParcelable<Parcelable>("DataObject") as? LogoutFeed
            Log.log(LogLevel.DEBUG, "Logout Request succeeded with logout result ${feed?.logoutSuccessful}", null)
        }

        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            Log.log(LogLevel.DEBUG, "Logout Request failed", null)
        }

        @JvmField val CREATOR: Parcelable.Creator<LogoutFeed> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<LogoutFeed> {
        override fun createFromParcel(parcel: Parcel): LogoutFeed {
            // Mirrors writeToParcel: true arrives as 1 then 1, false as 1 then 0, and null as a
            // lone 0, after which no second int is read.
            val hasSuccess = parcel.readInt() != 0
            val logoutSuccessful = if (hasSuccess) parcel.readInt() != 0 else null

            return LogoutFeed(logoutSuccessful)
        }

        override fun newArray(size: Int): Array<LogoutFeed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single 0 marks a null result; otherwise 1 is followed by the value
        if (logoutSuccessful == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (logoutSuccessful) 1 else 0)
        }
    }
}
