/*
 * Fetches the list of enabled features. sendRequestMessage sends the request unless it is held
 * off, and it sets an in-transit hold-off first. performDownloadFeaturesEnabled runs the download
 * with a parser map keyed to this class. The success or failure method then clears the hold-off
 * and reports the outcome. The string form of REQUEST is the hold-off key shared by all these
 * steps, so a repeated request stays blocked until one of those two methods runs.
 */
package com.calbeza.orchestrator.feeds

import adapters.FeaturesEnabledHandler
import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.FeaturesEnabledEvent

class FeaturesEnabledFetch: FeaturesEnabledDictionary() {

    companion object {

        fun performDownloadFeaturesEnabled(downloadStatus: DownloadStatusCallback) {
            // The map links FeaturesEnabledFetch to a FeaturesEnabledHandler and goes to the
            // download along with an empty Bundle.
            val parsers = HashMap<Class<*>, Any>().apply {
                put(FeaturesEnabledFetch::class.java, FeaturesEnabledHandler())
            }
            DownloadTask.executeDownloadRequestGamingServices(
                FeaturesEnabledMessages.REQUEST,
                FeaturesEnabledFetchCallback(downloadStatus),
                Bundle(),
                parsers)
        }

        /**
         * Invoked to send get Features Enabled request message
         */
        fun sendRequestMessage() {
            // Checking and setting are two separate calls. The in-transit hold-off added next is
            // what stops a repeated call from sending again until sendSuccessEvent or
            // sendFailureEvent removes it.
            if (! HoldOffProvider.getInstance().isHeldOff(FeaturesEnabledMessages.REQUEST.toString())) {
                // hold off the next request
                HoldOffProvider.getInstance().addInTransitHoldOff(FeaturesEnabledMessages.REQUEST.toString())

                // send request
                com.calbeza.component.feeds.BundleFeedConverter.sendRequestMessage(FeaturesEnabledMessages.REQUEST)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {

            HoldOffProvider.getInstance().removeHoldOff(FeaturesEnabledMessages.REQUEST.toString())

            val successEvent = FeaturesEnabledMessages.SUCCESS_EVENT

            // If the parcelable is missing or of another type, the as? casts yield null, and the
            // event below is then invoked with null.
            val parcelable = dataBundle.getParcelable<Parcelable>("DataObject")
            (parcelable as? FeaturesEnabledFetch)?.apply {
                // The fetch time is stamped only on a FeaturesEnabledFetch, when the success is
                // handled.
                lastFetchedTime = System.currentTimeMillis()
            }

            FeaturesEnabledEvent.invoke(successEvent, parcelable as? FeaturesEnabledFetch)
        }

        fun sendFailureEvent(bundle: Bundle?) {

            HoldOffProvider.getInstance().removeHoldOff(FeaturesEnabledMessages.REQUEST.toString())

            // The hold-off is cleared before the error is handled, so a later sendRequestMessage
            // can send again.
            RequestErrorHandler.handleRequestError(bundle, FeaturesEnabledMessages.NETWORK_REQUEST_FAILURE)
        }
    }

    /**
     * The string form of REQUEST doubles as the hold-off key used by the companion methods.
     */
    object FeaturesEnabledMessages {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_NAK
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.FEATURES_ENABLED_LIST_API
        val NETWORK_REQUEST_FAILURE: UIEventMessageType = UIEventMessageType.NETWORK_REQUEST_FAILURE_FEATURES_ENABLED
    }
}
