/*
 * Fetches prize-drop modal content through a single shared object and publishes it to the UI.
 * sendRequestMessage posts the REQUEST message only when HoldOffProvider has no in-transit mark
 * for it, setting the mark first; sendSuccessEvent and sentFailureEvent both remove it.
 * performDownload runs the network call through the private PriceDropModalCallback, which turns
 * the outcome into an ACK or NAK on the status callback, forwarding the response's dataPayload.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import app.teltara.model.FeedDataBase
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import events.PrizeDropsModalsContentEvent

object PriceDropModalFeed : FeedDataBase() {

    fun sendRequestMessage() {
        val holdOffProvider = HoldOffProvider.getInstance()
        // Only send when no request of this type is already in transit
        if (holdOffProvider.isHeldOff(PriceDropModalMessages.REQUEST.toString()) == false) {
            holdOffProvider.addInTransitHoldOff(PriceDropModalMessages.REQUEST.toString())
            // The request carries no parameter bundle.
            BundleFeedConverter.sendRequestMessage(PriceDropModalMessages.REQUEST)
        }
    }

    fun sendSuccessEvent(dataBundle: Bundle) {
        val holdOffProvider = HoldOffProvider.getInstance()
        holdOffProvider.removeHoldOff(PriceDropModalMessages.REQUEST.toString())
        // A null result passes the cast and skips the event, but a non-null object of another type
        // throws ClassCastException.
        val dataObject = BundleFeedConverter.fromBundle(dataBundle) as FeedDataBase?
        dataObject?.let { PrizeDropsModalsContentEvent.invoke(PriceDropModalMessages.SUCCESS_EVENT, it) }
    }

    fun sentFailureEvent(bundle: Bundle?) {
        val holdOffProvider = HoldOffProvider.getInstance()
        holdOffProvider.removeHoldOff(PriceDropModalMessages.REQUEST.toString())
        // The bundle may be null; it goes to the shared error handler together with FAILURE_EVENT.
        RequestErrorHandler.handleRequestError(bundle, PriceDropModalMessages.FAILURE_EVENT)
    }

    fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(PriceDropModalMessages.REQUEST, PriceDropModalCallback(downloadStatus), bundle)
    }

    /**
     * Adapts DownloadTask results to the service status callback; both directions forward only the
     * dataPayload, which is null when the response itself is null.
     */
    private class PriceDropModalCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<FeedDataBase, ErrorResponse>() {

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(PriceDropModalMessages.FAILURE_NAK, error?.dataPayload)
        }

        override fun onSuccess(data: FeedDataBase?) {
            downloadStatus.success(PriceDropModalMessages.SUCCESS_ACK, data?.dataPayload)
        }
    }

    object PriceDropModalMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_NAK
        val SUCCESS_EVENT = UIEventMessageType.PRIZE_DROP_MODAL_CONTENT_SUCCESS
        val FAILURE_EVENT = UIEventMessageType.PRIZE_DROP_MODAL_CONTENT_FAILURE
    }
}
