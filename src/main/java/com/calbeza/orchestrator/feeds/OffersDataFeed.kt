package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.offers.OffersData
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.PregameOffersEvent

/**
 * Asks the offers service for the offers of a game, shown in the pregame dialog before it starts.
 */
object OffersDataFeed : BaseFeed() {

    object OffersDataMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_GAME_OFFERS_REQ
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED
    }

    /**
     * Only one request can be in transit at a time; another call is dropped until it has come
     * back.
     */
    fun sendRequestMessage(gameToken: String) {
        if (!HoldOffProvider.getInstance().isHeldOff(OffersDataMessageTypes.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(OffersDataMessageTypes.REQUEST.toString())
            val bundle = Bundle()
            bundle.putString("GAME_TOKEN", gameToken)
            BundleFeedConverter.sendRequestMessage(OffersDataMessageTypes.REQUEST, bundle)
        }
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        DownloadTask.executeDownloadRequestGamingServices(OffersDataMessageTypes.REQUEST, OffersDataCallback(), dataBundle)
    }

    /**
     * The answer has no service message of its own: it goes to the offers provider as a
     * PregameOffersEvent, a failure to the request error handler.
     */
    class OffersDataCallback : DownloadCallback<OffersData, ErrorResponse>() {
        override fun onSuccess(data: OffersData?) {
            HoldOffProvider.getInstance().removeHoldOff(OffersDataMessageTypes.REQUEST.toString())
            PregameOffersEvent(OffersDataMessageTypes.SUCCESS_EVENT, data)
        }

        override fun onFailure(error: ErrorResponse?) {
            HoldOffProvider.getInstance().removeHoldOff(OffersDataMessageTypes.REQUEST.toString())
            RequestErrorHandler.handleRequestError(error?.dataPayload, null)
        }
    }
}
