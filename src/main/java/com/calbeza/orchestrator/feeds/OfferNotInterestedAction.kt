/*
 * Posts an offer "not interested" action. sendRequestMessage serializes the request data to JSON
 * with Gson and sends it unless the REQUEST hold-off is active. performDownload runs the network
 * request with the given bundle and a callback wrapping the status. The success and failure
 * methods only remove that hold-off, so either outcome allows the next request.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.offers.OfferActionRequestData
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson

object OfferNotInterestedAction: BaseFeed() {

    object OfferNotInterestedMessages {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_NAK
    }

    fun performDownload(
        downloadStatus: DownloadStatusCallback,
        dataBundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(
            OfferNotInterestedMessages.REQUEST,
            OfferNotInterestedCallback(downloadStatus),
            dataBundle
        )
    }

    fun sendRequestMessage(
        offerActionRequestData: OfferActionRequestData
    ) {
        val gson = Gson()
        val json = gson.toJson(offerActionRequestData)
        // A new Bundle is built on each call, so nothing from an earlier request is carried over.
        val bundle = Bundle().apply {
            // body
            putString("CONTENT_BODY", json)
            // and set content type on bundle
            putString("CONTENT_TYPE", "application/json")
        }

        // send request message
        if (! HoldOffProvider.getInstance().isHeldOff(OfferNotInterestedMessages.REQUEST.toString())) {
            // No in-transit hold-off is added before sending, so this skips the send only while a
            // hold-off for REQUEST already exists.
            com.calbeza.component.feeds.BundleFeedConverter.sendRequestMessage(OfferNotInterestedMessages.REQUEST, bundle)
        }
    }

    fun sendSuccessEvent() {
        HoldOffProvider.getInstance().removeHoldOff(OfferNotInterestedMessages.REQUEST.toString())
    }

    /**
     * This clears the same key as sendSuccessEvent, so a failure unblocks the next request exactly
     * as a success does.
     */
    fun sentFailureEvent() {
        HoldOffProvider.getInstance().removeHoldOff(OfferNotInterestedMessages.REQUEST.toString())
    }
}
