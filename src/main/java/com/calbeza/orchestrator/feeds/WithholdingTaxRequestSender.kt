package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * Asks whether withholding tax applies to the user (before a logout). The answer goes back to the
 * receiver the request carries: success with the TaxApplied under BaseFeed.DATA_OBJECT, or failure.
 */
object WithholdingTaxRequestSender : BaseFeed() {

    private const val RESULT_RECEIVER = "RESULT_RECEIVER"

    val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_WITHHOLDING_TAX_REQ

    fun sendRequestMessage(receiver: CompletionReceiver) {
        val bundle = Bundle()
        bundle.putParcelable(RESULT_RECEIVER, receiver)
        BundleFeedConverter.sendRequestMessage(REQUEST, bundle)
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        val receiver = dataBundle.getParcelable<CompletionReceiver>(RESULT_RECEIVER)
        DownloadTask.executeDownloadRequestGamingServices(REQUEST, WithholdingTaxCallback(receiver), dataBundle)
    }

    class WithholdingTaxCallback(private val receiver: CompletionReceiver?) : DownloadCallback<TaxApplied, ErrorResponse>() {
        override fun onSuccess(data: TaxApplied?) {
            receiver?.onComplete(true, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            receiver?.onComplete(false, error?.dataPayload)
        }
    }
}
