/*
 * Holds the holding page reply, which Gson fills from response_code, details, message_text and
 * apps. It is Parcelable, so it can travel inside a Bundle. The companion runs the request flow:
 * sendRequestMessage sets an in-transit hold-off keyed by REQUEST.toString() and posts the
 * request, and performDownload fetches it through a HoldingPageDownloadStatus adapter. The event
 * methods clear that hold-off and then raise a HoldingPageUIEvent. While the hold-off is set,
 * repeated request calls send nothing.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable

import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.HoldingPageUIEvent

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class HoldingPageResponse(
    @field:SerializedName("response_code")
    var responseCode: Int? = null,
    @field:SerializedName("details")
    var details: String? = null,
    @field:SerializedName("message_text")
    var messageTranslations: List<TranslatedMessage>? = null,
    @field:SerializedName("apps")
    var apps: List<AppUpdateEntry>? = null
) : BaseFeed(), Parcelable {

    companion object {
        /**
         * Named values for responseCode; this class only stores the code and never branches on it.
         */
        const val SHOW_HOLDING_PAGE : Int = 2

        const val UPDATE_APP_VERSION : Int = 1

        const val HIDE_HOLDING_PAGE : Int = 0

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(HoldingPageMessages.REQUEST, HoldingPageDownloadStatus(downloadStatus))
        }

        /**
         * The failure event carries only its message type and no payload.
         */
        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(HoldingPageMessages.REQUEST.toString())
            HoldingPageUIEvent(HoldingPageMessages.FAILURE_EVENT)
        }

        fun sendRequestMessage() {
            HoldOffProvider.getInstance().let {
                if(!it.isHeldOff(HoldingPageMessages.REQUEST.toString())) {
                    // The same key string is built in the event methods, so removeHoldOff clears
                    // exactly this entry.
                    val holdOff = HoldingPageMessages.REQUEST.toString()
                    it.addInTransitHoldOff(holdOff)
                    BundleFeedConverter.sendRequestMessage(HoldingPageMessages.REQUEST)
                }
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(HoldingPageMessages.REQUEST.toString())
            // Reads the parcel stored under "DataObject". If that key is absent, getParcelable
            // returns null and the event is raised with null.
            HoldingPageUIEvent(HoldingPageMessages.SUCCESS_EVENT, dataBundle.getParcelable<Parcelable>("DataObject"))
        }
    }

    object HoldingPageMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_ACK
        val SUCCESS_EVENT = UIEventMessageType.HOLDING_PAGE_API
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_NAK
        val FAILURE_EVENT = UIEventMessageType.HOLDING_PAGE_API_FAILURE
    }

}
