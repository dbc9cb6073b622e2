/*
 * Fetches follow-up offers for one game token and hands the reply bundle to a
 * SubsequentBonusOffersEvent. Requests are dropped while the HoldOffProvider key is held, and
 * sending one marks that key in transit; a reply clears it. Failure reuses the success path, so
 * both outcomes raise the same event with the bundle as received.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.SubsequentBonusOffersEvent as SubsequentOffersEvent

object SubsequentOffersFeed : BaseFeed() {

    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_NAK
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, SubsequentOffersCallback(downloadStatus), dataBundle)
    }

    fun sendRequestMessage(gameToken: String) {
        if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())

            val bundle = Bundle()
            bundle.putString("GAME_TOKEN", gameToken)
            BundleFeedConverter.sendRequestMessage(MessageTypes.REQUEST, bundle)
        }
    }

    fun sendSuccessEvent(bundle: Bundle?) {
        HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
        SubsequentOffersEvent(bundle)
    }

    fun sendFailureEvent(bundle: Bundle?) {
        HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
        // Routing through sendSuccessEvent means a failure raises the same event as a success,
        // passing on a bundle that may be null.
        sendSuccessEvent(bundle)
    }
}
