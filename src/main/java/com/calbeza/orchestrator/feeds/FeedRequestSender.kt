/*
 * Fetches the games/all dictionary in two steps joined by service messages. sendRequestMessage
 * sets an in-transit hold-off, keyed by the REQUEST type's string, and sends REQUEST.
 * performDownload runs the download, and its RequestCallback reports the payload to the given
 * status callback as SUCCESS_ACK or FAILURE_NAK. sendSuccessEvent and sendFailureEvent are the
 * only members here that clear the hold-off, so one of them has to run after each sent request or
 * later requests stay dropped.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import events.GamesAllDataEvent
import events.GamesAllDataItem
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
 * Requests games/all, the dictionary of every game the product offers.
 */
class FeedRequestSender {

    companion object {

        fun sendRequestMessage() {
            // The in-transit hold-off drops repeat calls until the answer has come back.
            if (!HoldOffProvider.getInstance().isHeldOff(RequestGamesAllMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(RequestGamesAllMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(RequestGamesAllMessages.REQUEST)
            }
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            // No bundle goes with this request, and the callback passes on only the payload, not
            // the parsed item.
            DownloadTask.executeDownloadRequestGamingServices(RequestGamesAllMessages.REQUEST, RequestCallback(downloadStatus))
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            // The hold-off is cleared before the conversion, so it is released even if the cast
            // below throws because the bundle holds another feed type.
            HoldOffProvider.getInstance().removeHoldOff(RequestGamesAllMessages.REQUEST.toString())
            // A null result stays null: the time stamp is skipped and the event is built with null
            // data.
            val data = BundleFeedConverter.fromBundle(dataBundle) as GamesAllDataItem?
            // The fetch time lets the content-update check tell fresh content from stale.
            data?.lastFetchedTime = System.currentTimeMillis()
            // The new event is neither stored nor returned here.
            GamesAllDataEvent(RequestGamesAllMessages.SUCCESS_EVENT, data)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(RequestGamesAllMessages.REQUEST.toString())
            // Passes null as the second argument, where PriceDropFeed passes its no-content event
            // type.
            RequestErrorHandler.handleRequestError(bundle, null)
        }
    }

    class RequestCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<GamesAllDataItem, ErrorResponse>() {
        override fun onSuccess(data: GamesAllDataItem?) {
            // A null item still reports SUCCESS_ACK, with a null payload.
            downloadStatus.success(RequestGamesAllMessages.SUCCESS_ACK, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(RequestGamesAllMessages.FAILURE_NAK, error?.dataPayload)
        }
    }

    /**
     * Pairs the outgoing request type with its acknowledgement, failure and UI event types; the
     * request's toString() is also the hold-off key.
     */
    object RequestGamesAllMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAMES_ALL_FEED_API
    }
}
