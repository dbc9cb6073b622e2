/*
 * Posts a reality-check continue request and reports the outcome to the reality-check UI through
 * RealityCheckEventDispatcher. A hold-off keyed by the REQUEST type name keeps a second request
 * from going out while one is in transit. Both the success and failure handlers remove it, so the
 * next continue can be sent. performDownload hands the network call to
 * RealityCheckContinueCallback with the given status callback.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.components.reality_check_dialog.RealityCheckBase
import com.calbeza.component.components.reality_check_dialog.RealityCheckEventDispatcher
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

class RealityCheckContinueFeed: RealityCheckBase() {

    companion object {

        fun sendRequestMessage(){
            val holdOffProvider = HoldOffProvider.getInstance()
            // Only send when no request of this type is already in transit
            if (holdOffProvider.isHeldOff(RealityCheckContinueMessages.REQUEST.toString()) == false){

                holdOffProvider.addInTransitHoldOff(RealityCheckContinueMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(RealityCheckContinueMessages.REQUEST)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle){
            val holdOffProvider = HoldOffProvider.getInstance()
            holdOffProvider.removeHoldOff(RealityCheckContinueMessages.REQUEST.toString())
            // A missing DataObject, or one of another type, becomes null and is dispatched as
            // such.
            val dataObject = dataBundle.getParcelable<Parcelable>("DataObject") as? RealityCheckBase
            RealityCheckEventDispatcher.invoke(RealityCheckContinueMessages.SUCCESS_EVENT, dataObject)
        }

        fun sendFailureEvent(dataBundle: Bundle){
            val holdOffProvider = HoldOffProvider.getInstance()
            holdOffProvider.removeHoldOff(RealityCheckContinueMessages.REQUEST.toString())
            // On failure the raw data bundle, not a parsed object, is dispatched with
            // FAILURE_EVENT.
            RealityCheckEventDispatcher.invoke(RealityCheckContinueMessages.FAILURE_EVENT, dataBundle)
        }

        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(RealityCheckContinueMessages.REQUEST, RealityCheckContinueCallback(downloadStatus), bundle)
        }
    }

    object RealityCheckContinueMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_NAK
        val SUCCESS_EVENT = UIEventMessageType.REALITY_CHECK_CONTINUE_API
        val FAILURE_EVENT = UIEventMessageType.REALITY_CHECK_CONTINUE_FAIL
    }
}
