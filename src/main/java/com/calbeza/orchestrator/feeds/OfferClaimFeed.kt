/*
 * Claims an offer by posting the request data as JSON and reports the result according to where
 * the claim started. sendRequestMessage stores the serialised body, its content type and the
 * caller's UI event type value under ACTION_TYPE. It then sends only when no hold-off exists for
 * the REQUEST type. The success and failure handlers remove that hold-off and map ACTION_TYPE back
 * to a UI event type for OfferEvent, passing true on success and false on failure.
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
 * Sends a request to claim the offer
 */
object OfferClaimFeed : BaseFeed() {
    object OfferClaimMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_NAK
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        // The same bundle is given to both the callback and the request, so the ACTION_TYPE value
        // travels with the download.
        DownloadTask.executeDownloadRequestGamingServices(
            OfferClaimMessageTypes.REQUEST,
            OfferClaimDownloadCallback(downloadStatus, dataBundle), dataBundle
        )
    }

    fun sendFailureEvent(dataBundle: Bundle) {
        HoldOffProvider.getInstance().removeHoldOff(OfferClaimMessageTypes.REQUEST.toString())
        // Bundle.getInt returns 0 when ACTION_TYPE is absent. A claim that started from the
        // my-offers tab closes the members dropdown on failure, and any other type gets a failed
        // OfferEvent.
        if (dataBundle.getInt("ACTION_TYPE") == UIEventMessageType.CLAIM_ACTION_FROM_MY_OFFERS_TAB.value) {
            MembersMenuEvent(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST)
        } else {
            OfferEvent(UIEventMessageType.getUIMessageType(dataBundle.getInt("ACTION_TYPE")), false)
        }
    }

    fun sendRequestMessage(
        offerActionRequestData: OfferActionRequestData,
        type: UIEventMessageType
    ) {
        val json: String = Gson().toJson(offerActionRequestData)
        val dataBundle = Bundle()
        dataBundle.putString("CONTENT_BODY", json)
        dataBundle.putString("CONTENT_TYPE", "application/json")
        // The caller's event type is stored as its int value, and it is read back when the success
        // and failure events are built.
        dataBundle.putInt("ACTION_TYPE", type.value)
        if (!HoldOffProvider.getInstance().isHeldOff(OfferClaimMessageTypes.REQUEST.toString())) {
            BundleFeedConverter.sendRequestMessage(OfferClaimMessageTypes.REQUEST, dataBundle)
        }
    }

    fun sendSuccessEvent(dataBundle: Bundle) {
        HoldOffProvider.getInstance().removeHoldOff(OfferClaimMessageTypes.REQUEST.toString())
        OfferEvent(
            UIEventMessageType.getUIMessageType(dataBundle.getInt("ACTION_TYPE")),
            true
        )
    }
}
