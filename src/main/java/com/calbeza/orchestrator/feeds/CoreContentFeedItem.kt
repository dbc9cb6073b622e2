/*
 * CoreContentFeedItem is both the parsed answer of the core content request, as a FeedDictionary,
 * and the home of its request cycle. The companion's sendRequestMessage sets an in-transit
 * hold-off and sends REQUEST. performDownload fetches it, and CoreContentCallback reports
 * SUCCESS_ACK or FAILURE_NAK with the payload bundle. sendSuccessEvent rebuilds the item from that
 * bundle and wraps it in a CoreContentEvent, while sendFailureEvent only logs. Both remove the
 * hold-off, which is what lets the next request through.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.FeedDictionary
import com.calbeza.orchestrator.uiEvents.CoreContentEvent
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
 * The core content (content key CoreContent): the market's links, categories, footer and currency format.
 */
class CoreContentFeedItem : FeedDictionary() {

    companion object {

        fun sendRequestMessage() {
            // The in-transit hold-off drops repeat calls until the answer has come back.
            if (!HoldOffProvider.getInstance().isHeldOff(CoreContentMessages.REQUEST.toString())) {
                // The hold-off is set before sending, so a second call made while this one is in
                // flight finds it and returns.
                HoldOffProvider.getInstance().addInTransitHoldOff(CoreContentMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(CoreContentMessages.REQUEST)
            }
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(CoreContentMessages.REQUEST, CoreContentCallback(downloadStatus))
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(CoreContentMessages.REQUEST.toString())
            // A bundle holding no item gives null, which the timestamp step skips and the event
            // receives as it is.
            val data = BundleFeedConverter.fromBundle(dataBundle) as CoreContentFeedItem?
            // The fetch time lets the content-update check tell fresh content from stale.
            data?.lastFetchedTime = System.currentTimeMillis()
            CoreContentEvent(CoreContentMessages.SUCCESS_EVENT, data)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(CoreContentMessages.REQUEST.toString())
            // With a null failure event the error is only logged; no UI event marks the failure.
            RequestErrorHandler.handleRequestError(bundle, null)
        }
    }

    class CoreContentCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<CoreContentFeedItem, ErrorResponse>() {
        override fun onSuccess(data: CoreContentFeedItem?) {
            // The item's own payload bundle is forwarded, not the item itself, so the success
            // handler rebuilds the item from that bundle.
            downloadStatus.success(CoreContentMessages.SUCCESS_ACK, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(CoreContentMessages.FAILURE_NAK, error?.dataPayload)
        }
    }

    object CoreContentMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_NAK
        val SUCCESS_EVENT = UIEventMessageType.CORE_CONTENT_FEED_API
    }
}
