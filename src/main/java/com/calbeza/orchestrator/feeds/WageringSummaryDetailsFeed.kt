/*
 * Requests the processed wagering summary details and turns the response into a UI event.
 * sendRequestMessage sends only when no hold-off is registered under the REQUEST type's string,
 * and it adds that hold-off first. sendSuccessEvent and sendFailureEvent each remove the hold-off
 * before reporting. On success the bundle is converted into this class, which extends
 * WageringComponent, and carried in a WageringSummaryEvent of the success type. On failure the
 * bundle goes to RequestErrorHandler instead of an event of this feed's own failure type.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.wagering.WageringComponent
import com.calbeza.component.components.wagering.WageringSummaryEvent
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * Queries Mobile Gaming Services for a fully Processed wagering summary representation
 */
class WageringSummaryDetailsFeed : WageringComponent() {
    object WageringSummaryMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_NAK
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.WAGERING_SUMMARY_DETAILS_API
        val FAILURE_EVENT: UIEventMessageType = UIEventMessageType.WAGERING_SUMMARY_DETAILS_API_FAILURE
    }

    companion object {
        fun sendSuccessEvent(dataBundle: Bundle){
            // The hold-off is cleared first, so the request can be sent again even if building the
            // event throws.
            HoldOffProvider.getInstance().removeHoldOff(WageringSummaryMessageTypes.REQUEST.toString())
            WageringSummaryEvent(
                WageringSummaryMessageTypes.SUCCESS_EVENT,
                dataBundle.fromBundle<WageringSummaryDetailsFeed>()
            )
        }

        /**
         * Sent if the API request was unsuccessful
         */
        fun sendFailureEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(WageringSummaryMessageTypes.REQUEST.toString())
            // The raw failure bundle is passed through unchanged, with null as the second
            // argument.
            RequestErrorHandler.handleRequestError(dataBundle, null)
        }

        /**
         * Initiates the wagering summary details request
         */
        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()
            if (!holdOffProvider.isHeldOff(WageringSummaryMessageTypes.REQUEST.toString())) {
                // The hold-off is added before the send, so calls repeated while the request is
                // pending are dropped by the check above.
                holdOffProvider.addInTransitHoldOff(WageringSummaryMessageTypes.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(WageringSummaryMessageTypes.REQUEST)
            }
        }

        /**
         * Starts download of wagering summary details request from Mobile Gaming Services.
         * Success/Fail event disseminated from [WageringSummaryDownloadCallback] via [WageringSummaryDetailsFeed.sendSuccessEvent]/[WageringSummaryDetailsFeed.sendFailureEvent].
         * @param downloadStatus call back for threading requests
         */
        fun performDownload(downloadStatus: DownloadStatusCallback) {
            // No request body is passed here, only the REQUEST type and a callback that wraps
            // downloadStatus.
            DownloadTask.executeDownloadRequestGamingServices(
                WageringSummaryMessageTypes.REQUEST,
                WageringSummaryDownloadCallback(downloadStatus)
            )
        }
    }
}
