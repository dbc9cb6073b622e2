/*
 * Cancels an offer by posting the request data as a JSON body and reporting the result.
 * sendRequestMessage serialises the data with Gson into a bundle and sends it only when no
 * hold-off exists for the REQUEST type. The success and failure handlers both remove that
 * hold-off. Success raises an OfferEvent of the cancel-action type, while failure raises a
 * members-menu removal request instead of an offer event.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.members_menu.MembersMenuEvent
import com.calbeza.component.components.offers.OfferActionRequestData
import com.calbeza.component.components.offers.OfferEvent
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson

/**
 * Sends the request to cancel the offer
 */
object OfferCancelFeed : BaseFeed() {
    object OfferCancelMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_NAK
        val SUCCESS_EVENT: UIEventMessageType =
            UIEventMessageType.MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED
    }

    fun sendSuccessEvent() {
        HoldOffProvider.getInstance().removeHoldOff(OfferCancelMessageTypes.REQUEST.toString())
        OfferEvent(OfferCancelMessageTypes.SUCCESS_EVENT)
    }

    /**
     * Sent if the API request was unsuccessful
     */
    fun sendFailureEvent() {
        HoldOffProvider.getInstance().removeHoldOff(OfferCancelMessageTypes.REQUEST.toString())
        // A failed cancel closes the members dropdown rather than raising an offer event.
        MembersMenuEvent(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST)
    }

    fun sendRequestMessage(offerActionRequestData: OfferActionRequestData) {
        val json: String = Gson().toJson(offerActionRequestData)
        val dataBundle = Bundle()
        // The bundle carries the serialised body and its media type under these keys for the
        // request message.
        dataBundle.putString("CONTENT_BODY", json)
        dataBundle.putString("CONTENT_TYPE", "application/json")
        if (!HoldOffProvider.getInstance().isHeldOff(OfferCancelMessageTypes.REQUEST.toString())) {
            BundleFeedConverter.sendRequestMessage(OfferCancelMessageTypes.REQUEST, dataBundle)
        }
    }

    fun performDownload(
        dataBundle: Bundle,
        downloadStatus: DownloadStatusCallback
    ) {
        // The bundle given here is passed as the request data, together with a callback that wraps
        // downloadStatus.
        DownloadTask.executeDownloadRequestGamingServices(
            OfferCancelMessageTypes.REQUEST,
            OfferCancelDownloadCallback(
                downloadStatus
            ), dataBundle
        )
    }
}
