/*
 * Posts an offer acknowledgement as a JSON body. sendRequestMessage serializes the request data
 * with Gson and sends it. performDownload runs the download with OfferAcknowledgeCallback, which
 * removes the hold-off under the request key whether the post succeeds or fails. No UI event or
 * status message is produced from the answer.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.offers.OfferActionRequestData
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson

/**
 * Tells the offers service that the user has seen an offer (a completed offer, or one shown in an
 * offer dialog). Nothing is raised on the answer.
 */
object OfferAcknowledgeFeed : BaseFeed() {

    object OfferAcknowledgeMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_ACKNOWLEDGE_REQ
    }

    fun sendRequestMessage(offerActionRequestData: OfferActionRequestData) {
        val dataBundle = Bundle()
        // Gson writes the data object's fields as the body, and CONTENT_TYPE marks it as
        // application/json.
        dataBundle.putString("CONTENT_BODY", Gson().toJson(offerActionRequestData))
        dataBundle.putString("CONTENT_TYPE", "application/json")
        // Sends only while no hold-off is recorded under the request key. This method checks for a
        // hold-off but sets none, and the bundle built above is dropped when held off.
        if (!HoldOffProvider.getInstance().isHeldOff(OfferAcknowledgeMessageTypes.REQUEST.toString())) {
            BundleFeedConverter.sendRequestMessage(OfferAcknowledgeMessageTypes.REQUEST, dataBundle)
        }
    }

    fun performDownload(dataBundle: Bundle, downloadStatus: DownloadStatusCallback) {
        // The bundle carrying the JSON body is passed through to the download.
        DownloadTask.executeDownloadRequestGamingServices(OfferAcknowledgeMessageTypes.REQUEST, OfferAcknowledgeCallback(), dataBundle)
    }

    class OfferAcknowledgeCallback : DownloadCallback<BaseFeed, ErrorResponse>() {
        override fun onSuccess(data: BaseFeed?) {
            // Both outcomes clear the hold-off, so any answer releases it.
            HoldOffProvider.getInstance().removeHoldOff(OfferAcknowledgeMessageTypes.REQUEST.toString())
        }

        override fun onFailure(error: ErrorResponse?) {
            HoldOffProvider.getInstance().removeHoldOff(OfferAcknowledgeMessageTypes.REQUEST.toString())
        }
    }
}
