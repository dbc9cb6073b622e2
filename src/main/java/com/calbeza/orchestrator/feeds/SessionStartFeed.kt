/*
 * Starts a game session by posting a JSON body to the service and reports the result as a
 * game-session poll event. sendRequestMessage is dropped while the request's HoldOffProvider key
 * is held. Otherwise it marks the key in transit and sends the serialized request data with its
 * content type. Success and failure both clear that key. Success raises the start event with no
 * payload, and failure raises the network-failure event with any SessionStartError found in the
 * reply. The feed carries no fields, so parceling writes and reads one placeholder int.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.slots.SessionStartError
import com.calbeza.component.components.slots.SessionStartRequestData
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.GameSessionPollEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson

class SessionStartFeed : BaseFeed(), Parcelable {

    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_START_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_START_API
    }

    companion object {
        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, SessionStartCallback(downloadStatus), bundle)
        }

        fun sendRequestMessage(gameId: Int, accountType: Int, wager: Double, language: Int, platform: Int) {
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())

                val bundle = Bundle().apply {
                    // The wager is sent as the text from Double.toString, so 2.5 becomes "2.5",
                    // 2.0 becomes "2.0" and 10000000.0 becomes "1.0E7".
                    val sessionStartRequestData = SessionStartRequestData(gameId, accountType, wager.toString(), language, platform)
                    this.putString("CONTENT_BODY", Gson().toJson(sessionStartRequestData))
                    this.putString("CONTENT_TYPE", "application/json")
                }
                BundleFeedConverter.sendRequestMessage(MessageTypes.REQUEST, bundle)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())

            GameSessionPollEvent(MessageTypes.SUCCESS_EVENT)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // A null bundle, a missing "DataObject" entry or an entry of another type all give a
            // null error in the event.
            GameSessionPollEvent(MessageTypes.NETWORK_REQUEST_FAILURE, bundle?.getParcelable<SessionStartError>("DataObject") as? SessionStartError)
        }

        @JvmField val CREATOR: Parcelable.Creator<SessionStartFeed> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<SessionStartFeed> {
        override fun createFromParcel(parcel: Parcel): SessionStartFeed {
            // Consumes the placeholder int so that reading stays aligned with writeToParcel.
            parcel.readInt()
            return SessionStartFeed()
        }

        override fun newArray(size: Int): Array<SessionStartFeed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
