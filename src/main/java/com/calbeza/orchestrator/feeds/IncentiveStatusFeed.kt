/*
 * Sends an incentive-status request whose bundle carries both the game token and the receiver that
 * will get the answer, then runs the download with that same bundle. No hold-off is used, so every
 * call sends a request. IncentiveStatusCallback reports the outcome straight to the receiver taken
 * back out of the bundle, as a success flag plus payload.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.incentive_banner.IncentiveBannerState
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * Asks the offers service for the player's status for an incentive game (GAME_TOKEN). The answer
 * goes back to the receiver the request carries: success with the IncentiveBannerState under
 * BaseFeed.DATA_OBJECT, or failure.
 */
object IncentiveStatusFeed : BaseFeed() {

    private const val RESULT_RECEIVER = "RESULT_RECEIVER"

    val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ

    fun sendRequestMessage(gameToken: String, receiver: CompletionReceiver) {
        val bundle = Bundle()
        bundle.putString("GAME_TOKEN", gameToken)
        // The receiver travels as a Parcelable, so performDownload can read it back out of the
        // same bundle under RESULT_RECEIVER.
        bundle.putParcelable(RESULT_RECEIVER, receiver)
        BundleFeedConverter.sendRequestMessage(REQUEST, bundle)
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        // This is null when the bundle lacks the receiver; the callback then reports nothing.
        val receiver = dataBundle.getParcelable<CompletionReceiver>(RESULT_RECEIVER)
        // The whole bundle, game token included, goes along with the download request.
        DownloadTask.executeDownloadRequestGamingServices(REQUEST, IncentiveStatusCallback(receiver), dataBundle)
    }

    class IncentiveStatusCallback(private val receiver: CompletionReceiver?) : DownloadCallback<IncentiveBannerState, ErrorResponse>() {
        override fun onSuccess(data: IncentiveBannerState?) {
            // Success needs non-null data: a null state reports false with a null payload even
            // though the download itself succeeded.
            receiver?.onComplete(data != null, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            receiver?.onComplete(false, error?.dataPayload)
        }
    }
}
