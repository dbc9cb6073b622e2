/*
 * Requests free-spins eligibility for a banner type and hands the outcome back to the UI.
 * sendRequestMessage marks the REQUEST type as in transit in the shared HoldOffProvider before
 * posting, so repeat calls are dropped until sendSuccessEvent or sendFailureEvent clears that
 * mark. performDownload runs the network call with a FreeSpinsEligibilityCallback wrapping the
 * given status callback. The message constants tie the request, its acknowledgements and the UI
 * event together.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.components.free_spins.BannerType
import com.calbeza.component.components.free_spins.FreeSpinsBase
import com.calbeza.component.components.free_spins.FreeSpinsEventDispatcher
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

class FreeSpinsEligibilityFeed: FreeSpinsBase() {

    companion object {

        fun sendRequestMessage(bannerType: BannerType) {
            val holdOffProvider = HoldOffProvider.getInstance()
            // Only send when no request of this type is already in transit
            if (holdOffProvider.isHeldOff(FreeSpinsEligibilityMessages.REQUEST.toString()) == false) {
                // The mark is set before posting, so a second call arriving while this request is
                // pending sees the hold-off and does nothing.
                holdOffProvider.addInTransitHoldOff(FreeSpinsEligibilityMessages.REQUEST.toString())

                val parameters = Bundle().apply {
                    // The banner type travels as its integer value under BANNER_TYPE.
                    putInt("BANNER_TYPE", bannerType.type)
                }

                BundleFeedConverter.sendRequestMessage(FreeSpinsEligibilityMessages.REQUEST, parameters)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            val holdOffProvider = HoldOffProvider.getInstance()
            holdOffProvider.removeHoldOff(FreeSpinsEligibilityMessages.REQUEST.toString())
            // A missing DataObject, or one that is not a FreeSpinsBase, becomes null, and that
            // null is still passed to the dispatcher.
            val dataObject = dataBundle.getParcelable<Parcelable>("DataObject") as? FreeSpinsBase
            FreeSpinsEventDispatcher.invoke(FreeSpinsEligibilityMessages.SUCCESS_EVENT, dataObject)
        }

        fun sendFailureEvent() {
            val holdOffProvider = HoldOffProvider.getInstance()
            // Only the hold-off is cleared here, so a new request can be sent; this method
            // dispatches no UI event.
            holdOffProvider.removeHoldOff(FreeSpinsEligibilityMessages.REQUEST.toString())
        }

        fun performDownload(parameters: Bundle, downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(FreeSpinsEligibilityMessages.REQUEST, FreeSpinsEligibilityCallback(downloadStatus), parameters)
        }
    }

    object FreeSpinsEligibilityMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_NAK
        val SUCCESS_EVENT = UIEventMessageType.FREESPINS_ELIGIBILITY_API
    }
}
