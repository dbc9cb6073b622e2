/*
 * Loads the games home page content through the service message flow. sendRequestMessage gates the
 * REQUEST message with an in-transit hold-off. performDownload fetches the content, and
 * GamesHomePageCallback forwards the payload as SUCCESS_ACK or FAILURE_NAK to the status callback.
 * sendSuccessEvent converts the returned bundle back into a GamesHomePageItem, stamps its fetch
 * time and builds a GamesHomePageContentEvent. sendFailureEvent hands the bundle to the error
 * handler. Each of the last two clears the hold-off, so one of them must follow every sent request
 * before another can go out.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.HomeFeed
import com.calbeza.orchestrator.uiEvents.GamesHomePageContentEvent
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * The games home page content (content key HomePage): promotions, curated sliders, jackpots and banners.
 */
class GamesHomePageItem : HomeFeed() {

    companion object {

        fun sendRequestMessage() {
            // The in-transit hold-off drops repeat calls until the answer has come back.
            if (!HoldOffProvider.getInstance().isHeldOff(GamesHomePageMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(GamesHomePageMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(GamesHomePageMessages.REQUEST)
            }
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            // The callback carries only the request-specific ACK/NAK types; the download itself is
            // keyed by REQUEST.
            DownloadTask.executeDownloadRequestGamingServices(GamesHomePageMessages.REQUEST, GamesHomePageCallback(downloadStatus))
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // This runs first, so the hold-off is gone even if the cast on the next line throws
            // for a bundle of another type.
            HoldOffProvider.getInstance().removeHoldOff(GamesHomePageMessages.REQUEST.toString())
            // A null conversion is allowed; the event is then built with null data and no time
            // stamp.
            val data = BundleFeedConverter.fromBundle(dataBundle) as GamesHomePageItem?
            // The fetch time lets the content-update check tell fresh content from stale.
            data?.lastFetchedTime = System.currentTimeMillis()
            // The constructed event is not kept by this method.
            GamesHomePageContentEvent(GamesHomePageMessages.SUCCESS_EVENT, data)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(GamesHomePageMessages.REQUEST.toString())
            // The error handler gets no UI event type here.
            RequestErrorHandler.handleRequestError(bundle, null)
        }
    }

    class GamesHomePageCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<GamesHomePageItem, ErrorResponse>() {
        override fun onSuccess(data: GamesHomePageItem?) {
            // A successful download with no item still reports SUCCESS_ACK, with a null payload.
            downloadStatus.success(GamesHomePageMessages.SUCCESS_ACK, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(GamesHomePageMessages.FAILURE_NAK, error?.dataPayload)
        }
    }

    /**
     * REQUEST.toString() doubles as the hold-off key used by every method above.
     */
    object GamesHomePageMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API
    }
}
