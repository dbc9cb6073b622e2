/*
 * Gets the prize drop banner status in the same two-step way as the other hold-off-gated feeds.
 * sendRequestMessage sets the in-transit hold-off and sends REQUEST. performDownload runs the
 * download, and PriceDropCallback reports SUCCESS_ACK or FAILURE_NAK with the payload to the
 * status callback. sendSuccessEvent and sentFailureEvent clear the hold-off and turn the answer
 * into a UI event. A converted status raises SUCCESS_EVENT and then requests the modals through
 * PriceDropModalFeed; without a status, NO_CONTENT_EVENT is raised.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import app.teltara.model.PrizeDropsBannerStatus
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import events.PrizeDropStatusEvent

/**
 * Fetches the home-page banner of the running prize drop through a hold-off-gated request, like
 * PriceDropModalFeed. A running prize drop's banner is followed by its modals content (opt-in,
 * details, win, widget); an answer without content (no prize drop running) hides the banner.
 */
object PriceDropFeed : PrizeDropsBannerStatus() {

    fun sendRequestMessage() {
        val holdOffProvider = HoldOffProvider.getInstance()
        if (holdOffProvider.isHeldOff(PriceDropMessages.REQUEST.toString()) == false) {
            holdOffProvider.addInTransitHoldOff(PriceDropMessages.REQUEST.toString())
            BundleFeedConverter.sendRequestMessage(PriceDropMessages.REQUEST)
        }
    }

    fun sendSuccessEvent(dataBundle: Bundle?) {
        // The hold-off is cleared before the conversion, so it is released even if the cast
        // throws.
        HoldOffProvider.getInstance().removeHoldOff(PriceDropMessages.REQUEST.toString())
        // The bundle may be null here; a null conversion result takes the no-content branch below.
        val dataObject = BundleFeedConverter.fromBundle(dataBundle) as PrizeDropsBannerStatus?
        if (dataObject != null) {
            PrizeDropStatusEvent.invoke(PriceDropMessages.SUCCESS_EVENT, dataObject)
            // The modals are requested only after the banner event, and only when a status was
            // converted.
            PriceDropModalFeed.sendRequestMessage()
        } else {
            // Raised without data, so the banner can be hidden.
            PrizeDropStatusEvent.invoke(PriceDropMessages.NO_CONTENT_EVENT)
        }
    }

    fun sentFailureEvent(bundle: Bundle?) {
        HoldOffProvider.getInstance().removeHoldOff(PriceDropMessages.REQUEST.toString())
        // Unlike the other feeds, this passes NO_CONTENT_EVENT to the error handler rather than
        // null.
        RequestErrorHandler.handleRequestError(bundle, PriceDropMessages.NO_CONTENT_EVENT)
    }

    fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) {
        // Unlike the games/all and home page feeds, this sends a bundle along with the download.
        DownloadTask.executeDownloadRequestGamingServices(PriceDropMessages.REQUEST, PriceDropCallback(downloadStatus), bundle)
    }

    private class PriceDropCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<PrizeDropsBannerStatus, ErrorResponse>() {

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(PriceDropMessages.FAILURE_NAK, error?.dataPayload)
        }

        override fun onSuccess(data: PrizeDropsBannerStatus?) {
            // A null status still acknowledges with SUCCESS_ACK and a null payload.
            downloadStatus.success(PriceDropMessages.SUCCESS_ACK, data?.dataPayload)
        }
    }

    /**
     * REQUEST.toString() is the hold-off key used by sendRequestMessage and both answer handlers.
     */
    object PriceDropMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_NAK
        val SUCCESS_EVENT = UIEventMessageType.PRIZE_DROP_BANNER_SUCCESS
        val NO_CONTENT_EVENT = UIEventMessageType.PRIZE_DROP_BANNER_NO_CONTENT
    }
}
