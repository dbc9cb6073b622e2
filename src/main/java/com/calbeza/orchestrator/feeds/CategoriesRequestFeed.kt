/*
 * One request cycle runs through the companion. sendRequestMessage sets an in-transit hold-off and
 * puts REQUEST on the service bus. performDownload fetches it, and CategoriesRequestCallback turns
 * the outcome into SUCCESS_ACK or FAILURE_NAK. sendSuccessEvent or sendFailureEvent then closes
 * the cycle. The hold-off is the shared state: both closing methods remove it, and if neither
 * runs, later sendRequestMessage calls keep being dropped.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.categories.CategoriesData
import com.calbeza.component.components.categories.CategoriesFeedEvent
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
 * Requests categories/all, the game categories with the games of each.
 */
class CategoriesRequestFeed {

    companion object {

        fun sendRequestMessage() {
            // The in-transit hold-off drops repeat calls until the answer has come back.
            if (!HoldOffProvider.getInstance().isHeldOff(CategoriesRequestMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(CategoriesRequestMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(CategoriesRequestMessages.REQUEST)
            }
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            // This overload gets no data bundle, unlike the feeds that send a request body.
            DownloadTask.executeDownloadRequestGamingServices(CategoriesRequestMessages.REQUEST, CategoriesRequestCallback(downloadStatus))
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // The hold-off is released before parsing, so the next sendRequestMessage can go out
            // whatever the answer holds.
            HoldOffProvider.getInstance().removeHoldOff(CategoriesRequestMessages.REQUEST.toString())
            val data = BundleFeedConverter.fromBundle(dataBundle) as CategoriesData?
            // The fetch time lets the content-update check tell fresh content from stale.
            data?.lastFetchedTime = System.currentTimeMillis()
            // The event is built even when data is null; otherwise it carries the stamped fetch
            // time.
            CategoriesFeedEvent(CategoriesRequestMessages.SUCCESS_EVENT, data)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(CategoriesRequestMessages.REQUEST.toString())
            // No failure event is named, so RequestErrorHandler only logs the error and posts
            // nothing.
            RequestErrorHandler.handleRequestError(bundle, null)
        }
    }

    class CategoriesRequestCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<CategoriesData, ErrorResponse>() {
        override fun onSuccess(data: CategoriesData?) {
            // Only the payload bundle travels back; the service bus hands it to sendSuccessEvent,
            // which rebuilds CategoriesData from it.
            downloadStatus.success(CategoriesRequestMessages.SUCCESS_ACK, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(CategoriesRequestMessages.FAILURE_NAK, error?.dataPayload)
        }
    }

    object CategoriesRequestMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CATEGORIES_ALL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CATEGORIES_ALL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CATEGORIES_ALL_NAK
        val SUCCESS_EVENT = UIEventMessageType.CATEGORIES_ALL_FEED_API
    }
}
