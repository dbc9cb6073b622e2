package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * The child-support service: whether a child-support hold is pending on the user's account
 * (CHECK) and the user's acceptance of it (ACCEPT). Each answer, a BooleanResult, goes back to the
 * receiver the request carries, under BaseFeed.DATA_OBJECT.
 */
object ChildSupportFeed {

    private const val RESULT_RECEIVER = "RESULT_RECEIVER"

    val CHECK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_REQ
    val ACCEPT: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ

    fun sendRequestMessage(request: ServiceMessageType, receiver: CompletionReceiver?) {
        BundleFeedConverter.sendRequestMessage(request, Bundle().apply { putParcelable(RESULT_RECEIVER, receiver) })
    }

    fun performDownload(request: ServiceMessageType, dataBundle: Bundle) {
        val receiver = dataBundle.getParcelable<CompletionReceiver>(RESULT_RECEIVER)
        DownloadTask.executeDownloadRequestGamingServices(request, ChildSupportCallback(receiver), dataBundle)
    }

    class ChildSupportCallback(private val receiver: CompletionReceiver?) : DownloadCallback<BooleanResult, ErrorResponse>() {
        override fun onSuccess(data: BooleanResult?) {
            receiver?.onComplete(true, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            receiver?.onComplete(false, error?.dataPayload)
        }
    }
}
