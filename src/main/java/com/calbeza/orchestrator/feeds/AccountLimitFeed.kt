package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.providers.NetworkRequestProvider
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson

/**
 * Marks limit-breach notifications (by their ids) as complete on the responsible-gambling limit
 * service: a POST with the ids as a JSON array. The answer is a BooleanResult.
 */
object AccountLimitFeed {

    val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ

    fun sendRequestMessage(vararg ubiids: Int) {
        // The in-transit hold-off drops repeat calls until the answer has come back.
        if (!HoldOffProvider.getInstance().isHeldOff(REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(REQUEST.toString())
            BundleFeedConverter.sendRequestMessage(REQUEST, limitNotificationsBody(ubiids))
        }
    }

    fun performDownload(dataBundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(REQUEST, LimitNotificationsCallback(REQUEST), dataBundle)
    }
}

/**
 * Marks limit-breach notifications (by their ids) as seen; the same request and answer as
 * AccountLimitFeed.
 */
object AccountSeenFeed {

    val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ

    fun sendRequestMessage(vararg ubiids: Int) {
        if (!HoldOffProvider.getInstance().isHeldOff(REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(REQUEST.toString())
            BundleFeedConverter.sendRequestMessage(REQUEST, limitNotificationsBody(ubiids))
        }
    }

    fun performDownload(dataBundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(REQUEST, LimitNotificationsCallback(REQUEST), dataBundle)
    }
}

private fun limitNotificationsBody(ubiids: IntArray) = Bundle().apply {
    putString(NetworkRequestProvider.CONTENT_BODY, Gson().toJson(ubiids))
    putString(NetworkRequestProvider.CONTENT_TYPE, NetworkRequestProvider.CONTENT_APPLICATION_JSON)
}

/**
 * These requests have no reply messages on the service bus: the answer only releases the hold-off,
 * and a failure goes to the request error handler.
 */
private class LimitNotificationsCallback(private val request: ServiceMessageType) : DownloadCallback<BooleanResult, ErrorResponse>() {
    override fun onSuccess(data: BooleanResult?) {
        HoldOffProvider.getInstance().removeHoldOff(request.toString())
    }

    override fun onFailure(error: ErrorResponse?) {
        HoldOffProvider.getInstance().removeHoldOff(request.toString())
        RequestErrorHandler.handleRequestError(error?.dataPayload, null)
    }
}
