/*
 * Requests the because-you-played list for a set of recently played game tokens and turns the
 * reply into a UI event. A request goes out only while its HoldOffProvider key is free, and
 * sending it marks that key in transit. Both reply paths clear the key, but only success raises an
 * event. That event is built from the object BundleFeedConverter rebuilds from the reply bundle.
 * performDownload passes the request type and a callback wrapping the caller's status to
 * DownloadTask.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.because_you_played.BecauseYouPlayed
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.component.components.because_you_played.BecauseYouPlayedEvent

object BecauseYouPlayedFeed : BaseFeed() {

    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_NAK

        val SUCCESS_EVENT = UIEventMessageType.BECAUSE_YOU_PLAYED_API
        val FAILURE_EVENT = UIEventMessageType.BECAUSE_YOU_PLAYED_API_FAILURE
    }

    fun performDownload(downloadStatus: DownloadStatusCallback, dataBundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, BecauseYouPlayedCallback(downloadStatus), dataBundle)
    }

    fun sendRequestMessage(gameTokens: String?) {
        if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
            val bundle = Bundle()
            // A null token string becomes empty, so the key is always present in the request
            // bundle.
            bundle.putString("RECENTLY_PLAYED_GAME_TOKENS", gameTokens ?: "")
            HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())
            BundleFeedConverter.sendRequestMessage(MessageTypes.REQUEST, bundle)
        }
    }

    fun sendSuccessEvent(dataBundle: Bundle) {
        HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
        // The nullable cast lets an absent result through as null, but it throws if the bundle
        // yields another type.
        val becauseYouPlayed = BundleFeedConverter.fromBundle(dataBundle) as BecauseYouPlayed?
        BecauseYouPlayedEvent(MessageTypes.SUCCESS_EVENT, becauseYouPlayed)
    }

    fun sendFailureEvent() {
        HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
    }
}
