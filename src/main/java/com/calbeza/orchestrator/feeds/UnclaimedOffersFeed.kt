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
 * Asks the offers service for the user's unclaimed pregame and post-login offers, shown in the
 * offer dialog after login.
 */
object UnclaimedOffersFeed : BaseFeed() {

    object UnclaimedOffersMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED
    }

    /**
     * Only one request can be in transit at a time; another call is dropped until it has come
     * back.
     */
    fun sendRequestMessage() {
        if (!HoldOffProvider.getInstance().isHeldOff(UnclaimedOffersMessageTypes.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(UnclaimedOffersMessageTypes.REQUEST.toString())
            BundleFeedConverter.sendRequestMessage(UnclaimedOffersMessageTypes.REQUEST, Bundle())
        }
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        DownloadTask.executeDownloadRequestGamingServices(UnclaimedOffersMessageTypes.REQUEST, UnclaimedOffersCallback(), dataBundle)
    }

    /**
     * The answer has no service message of its own: it goes to the offers provider as a
     * PregameOffersEvent, a failure to the request error handler.
     */
    class UnclaimedOffersCallback : DownloadCallback<OffersData, ErrorResponse>() {
        override fun onSuccess(data: OffersData?) {
            HoldOffProvider.getInstance().removeHoldOff(UnclaimedOffersMessageTypes.REQUEST.toString())
            PregameOffersEvent(UnclaimedOffersMessageTypes.SUCCESS_EVENT, data)
        }

        override fun onFailure(error: ErrorResponse?) {
            HoldOffProvider.getInstance().removeHoldOff(UnclaimedOffersMessageTypes.REQUEST.toString())
            RequestErrorHandler.handleRequestError(error?.dataPayload, null)
        }
    }
}
