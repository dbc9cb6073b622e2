package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabDataImpl
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * Asks the offers service for the user's offers, shown in the My Offers tab of the members menu.
 */
object MyOffersTabFeed : BaseFeed() {

    object MyOffersTabMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_OFFERS_REQ
    }

    /**
     * Only one request can be in transit at a time; another call is dropped until it has come
     * back.
     */
    fun sendRequestMessage() {
        if (!HoldOffProvider.getInstance().isHeldOff(MyOffersTabMessageTypes.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(MyOffersTabMessageTypes.REQUEST.toString())
            BundleFeedConverter.sendRequestMessage(MyOffersTabMessageTypes.REQUEST, Bundle())
        }
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        DownloadTask.executeDownloadRequestGamingServices(MyOffersTabMessageTypes.REQUEST, MyOffersTabCallback(), dataBundle)
    }

    /**
     * The answer has no service message of its own: the offers go straight to the my-offers tab
     * module, a failure to the request error handler.
     */
    class MyOffersTabCallback : DownloadCallback<MyOffersTabDataImpl, ErrorResponse>() {
        override fun onSuccess(data: MyOffersTabDataImpl?) {
            HoldOffProvider.getInstance().removeHoldOff(MyOffersTabMessageTypes.REQUEST.toString())
            com.calbeza.orchestrator.AppDep.dep.myOffersTabFeedProvider?.onMyOffersReceived(data)
        }

        override fun onFailure(error: ErrorResponse?) {
            HoldOffProvider.getInstance().removeHoldOff(MyOffersTabMessageTypes.REQUEST.toString())
            RequestErrorHandler.handleRequestError(error?.dataPayload, null)
        }
    }
}
