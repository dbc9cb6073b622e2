/*
 * Requests the processed currency formatting configuration and reports the outcome as UI events.
 * sendRequestMessage registers an in-transit hold-off under the REQUEST type's string before
 * sending, and it skips sending when that hold-off already exists. sendSuccessEvent and
 * sendFailureEvent both clear the hold-off, so a new request can go out only after one of them
 * runs. On success the response bundle is converted into this feed type, which extends
 * CurrencyConfig, and carried in the event; on failure the event carries null.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.CurrencyConfig
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.OrchestratorUIEvent

/**
 * Queries Mobile Gaming Services for a fully Processed currency configuration
 */
class CurrencyFormattingConfigFeed : CurrencyConfig() {
    object CurrencyFormattingConfigMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_REG
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_NAK
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.CURRENCY_FORMATTING_CONFIG_API
        val FAILURE_EVENT: UIEventMessageType = UIEventMessageType.CURRENCY_FORMATTING_CONFIG_API_FAILURE
    }

    companion object {

        /**
         * Initiates the currency configuration request
         */
        fun sendRequestMessage() {
            val holdOffProvider = HoldOffProvider.getInstance()
            if (!holdOffProvider.isHeldOff(CurrencyFormattingConfigMessageTypes.REQUEST.toString())) {
                // The hold-off is added before the send, so calls repeated while the request is
                // waiting are dropped by the check above.
                holdOffProvider.addInTransitHoldOff(CurrencyFormattingConfigMessageTypes.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(CurrencyFormattingConfigMessageTypes.REQUEST)
            }
        }

        fun sendSuccessEvent(response: Bundle) {
            // The hold-off is cleared before the event is created, so a handler of that event can
            // start a fresh request.
            HoldOffProvider.getInstance().removeHoldOff(CurrencyFormattingConfigMessageTypes.REQUEST.toString())
            OrchestratorUIEvent(CurrencyFormattingConfigMessageTypes.SUCCESS_EVENT, response.fromBundle<CurrencyFormattingConfigFeed>())
        }

        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(CurrencyFormattingConfigMessageTypes.REQUEST.toString())
            // The failure event has no payload, so receivers can tell the outcome only by the
            // FAILURE_EVENT type.
            OrchestratorUIEvent(CurrencyFormattingConfigMessageTypes.FAILURE_EVENT, null)
        }

        /**
         * Starts download of currency format request from Mobile Gaming Services.
         * Success/Fail event disseminated from [CurrencyFormattingDownloadCallback] via [CurrencyFormattingConfigFeed.sendSuccessEvent]/[CurrencyFormattingConfigFeed.sendFailureEvent].
         * @param downloadStatus call back for threading requests
         */
        fun performDownload(downloadStatus: DownloadStatusCallback) {
            // Only the REQUEST type and a callback wrapping downloadStatus are passed; no request
            // body goes with this download.
            DownloadTask.executeDownloadRequestGamingServices(CurrencyFormattingConfigMessageTypes.REQUEST, CurrencyFormattingDownloadCallback(downloadStatus))
        }
    }
}
