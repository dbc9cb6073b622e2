/*
 * Fetches the localized strings feed through the hold-off-gated service message flow.
 * sendRequestMessage records an in-transit hold-off under the REQUEST string and sends REQUEST.
 * performDownload downloads the feed, and LocalizationRequestCallback turns the outcome into
 * SUCCESS_ACK or FAILURE_NAK with the payload for the status callback. sendSuccessEvent rebuilds
 * the feed from the bundle, time-stamps it and builds a LocalizationUIEvent of type
 * APP_LOCALIZATION_CONTENT. sendFailureEvent passes the bundle to the error handler. Only these
 * two remove the hold-off, so until one runs, every new request is dropped.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.LocalizedStringsFeed
import com.calbeza.orchestrator.uiEvents.LocalizationUIEvent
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
 * The localized strings (content key LocalizedStrings) that the strings provider serves in place of the built-in texts.
 */
class LocalizationRequestFeed : LocalizedStringsFeed() {

    companion object {

        fun sendRequestMessage() {
            // The in-transit hold-off drops repeat calls until the answer has come back.
            if (!HoldOffProvider.getInstance().isHeldOff(LocalizationRequestMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(LocalizationRequestMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(LocalizationRequestMessages.REQUEST)
            }
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            // No extra bundle is sent; the callback reports only the payload and message type to
            // the status callback.
            DownloadTask.executeDownloadRequestGamingServices(LocalizationRequestMessages.REQUEST, LocalizationRequestCallback(downloadStatus))
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // The hold-off is removed before the conversion, so it is released even when the cast
            // that follows throws on a bundle holding another type.
            HoldOffProvider.getInstance().removeHoldOff(LocalizationRequestMessages.REQUEST.toString())
            // The cast admits null; a null feed skips the time stamp and is still passed to the
            // event.
            val data = BundleFeedConverter.fromBundle(dataBundle) as LocalizationRequestFeed?
            // The fetch time lets the content-update check tell fresh content from stale.
            data?.lastFetchedTime = System.currentTimeMillis()
            // The event object is created here and not kept.
            LocalizationUIEvent(LocalizationRequestMessages.SUCCESS_EVENT, data)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(LocalizationRequestMessages.REQUEST.toString())
            // No UI event type is handed to the error handler.
            RequestErrorHandler.handleRequestError(bundle, null)
        }
    }

    class LocalizationRequestCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<LocalizationRequestFeed, ErrorResponse>() {
        override fun onSuccess(data: LocalizationRequestFeed?) {
            // A null feed still reports SUCCESS_ACK, with a null payload.
            downloadStatus.success(LocalizationRequestMessages.SUCCESS_ACK, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(LocalizationRequestMessages.FAILURE_NAK, error?.dataPayload)
        }
    }

    /**
     * The request type's toString() is the hold-off key in all four methods above.
     */
    object LocalizationRequestMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_LOCALIZED_STRINGS_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_LOCALIZED_STRINGS_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_LOCALIZED_STRINGS_NAK
        val SUCCESS_EVENT = UIEventMessageType.APP_LOCALIZATION_CONTENT
    }
}
