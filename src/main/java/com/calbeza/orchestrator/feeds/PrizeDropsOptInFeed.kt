/*
 * Posts the player's opt-in or decline for one prize drop. sendRequestMessage picks the request
 * type from optIn and sends a JSON body holding only the prize drop id. performDownload takes that
 * type back as a parameter, so one OptInCallback serves both requests and reports SUCCESS_ACK or
 * FAILURE_NAK to the status callback. There is no hold-off, so every call sends a request.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.JsonObject

/**
 * Records the player's answer to a prize drop's opt-in modal: opted in (optin/success) or
 * declined (optin/decline), for the prize drop with the given id.
 */
object PrizeDropsOptInFeed : BaseFeed() {

    fun sendRequestMessage(optIn: Boolean, prizeDropId: Int) {
        val bundle = Bundle().apply {
            // For example, prizeDropId 42 gives the body {"prizeDropId":42}. The opted-in or
            // declined choice is carried by the request type, not the body.
            putString("CONTENT_BODY", JsonObject().apply { addProperty("prizeDropId", prizeDropId) }.toString())
            putString("CONTENT_TYPE", "application/json")
        }
        BundleFeedConverter.sendRequestMessage(if (optIn) OptInMessages.SUCCESS_REQUEST else OptInMessages.DECLINE_REQUEST, bundle)
    }

    fun performDownload(type: ServiceMessageType, downloadStatus: DownloadStatusCallback, bundle: Bundle) {
        // The type decides which endpoint is called; the callback is the same for both.
        DownloadTask.executeDownloadRequestGamingServices(type, OptInCallback(downloadStatus), bundle)
    }

    fun sentFailureEvent(bundle: Bundle?) {
        // There is no hold-off to clear; the bundle goes to the error handler with no UI event
        // type.
        RequestErrorHandler.handleRequestError(bundle, null)
    }

    private class OptInCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<Any, ErrorResponse>() {

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(OptInMessages.FAILURE_NAK, error?.dataPayload)
        }

        override fun onSuccess(data: Any?) {
            // Success carries no payload, whatever the response held.
            downloadStatus.success(OptInMessages.SUCCESS_ACK, null)
        }
    }

    object OptInMessages {
        val SUCCESS_REQUEST = ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_SUCCESS_REQ
        val DECLINE_REQUEST = ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_DECLINE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_NAK
    }
}
