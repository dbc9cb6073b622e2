/*
 * Holds the redirection reply, which Gson fills from response_code, domain and country_code, and
 * which can be parcelled into a Bundle. Two computed flags turn the numeric code into yes/no
 * answers. The companion sets an in-transit hold-off and posts the request with the caller's
 * location ids in a Bundle, and performDownload passes a bundle on to the download task. The
 * success and failure methods clear the hold-off and dispatch a UI event, and until then repeated
 * requests are dropped.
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
import com.calbeza.component.uiEvents.UIEventDispatcher

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import location.LocationSelection

@Parcelize
class RedirectionResponse(
    @field:SerializedName("response_code")
    var responseCode: Int? = null,
    @field:SerializedName("domain")
    var domain: String? = null,
    @field:SerializedName("country_code")
    var countryCode: String? = null,
) : BaseFeed(), Parcelable {

    /**
     * This is computed on every read from the mutable responseCode: a code of 3 gives true, and
     * null or any other code gives false.
     */
    val authenticationRequired get() = responseCode == USER_NOT_AUTHENTICATED

    /**
     * True only for code 4. A null code or code 3 leaves this false, so the two flags are never
     * both true.
     */
    val shouldRedirect get() = responseCode == REDIRECTION_REQUIRED

    companion object {
        const val USER_NOT_AUTHENTICATED = 3
        const val REDIRECTION_REQUIRED = 4

        /**
         * The expression body returns the result of let, and the call has no useful value. With a
         * null selection the request is still sent, with an empty bundle.
         */
        fun sendRequestMessage(from: LocationSelection?) =
            HoldOffProvider.getInstance().let {
                if(!it.isHeldOff(RedirectionMessages.REQUEST.toString())) {
                    val holdOff = RedirectionMessages.REQUEST.toString()
                    it.addInTransitHoldOff(holdOff)
                    val dataBundle = Bundle().apply {
                        // Only the ids of a non-null selection are put; each one may itself be
                        // null, and putString stores a null value.
                        from?.apply {
                            putString("countryId", this.countryId)
                            putString("countryStateId", this.countryStateId)
                            putString("activeStateId", this.activeStateId)
                        }
                    }
                    BundleFeedConverter.sendRequestMessage(RedirectionMessages.REQUEST, dataBundle)
                }
            }

        /**
         * The bundle is forwarded to the download task together with the status adapter.
         */
        fun performDownload(downloadStatus: DownloadStatusCallback, dataBundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(RedirectionMessages.REQUEST, RedirectionDownloadStatus(
                downloadStatus
            ), dataBundle
            )
        }

        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(RedirectionMessages.REQUEST.toString())
            // Failure is dispatched with only its message type; the response data is not passed
            // on.
            UIEventDispatcher(RedirectionMessages.FAILURE_EVENT)
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(RedirectionMessages.REQUEST.toString())
            // The "DataObject" parcel is passed on as it is, or null when the key is absent.
            UIEventDispatcher(RedirectionMessages.SUCCESS_EVENT, dataBundle.getParcelable<Parcelable>("DataObject"))
        }
    }

    object RedirectionMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_ACK
        val SUCCESS_EVENT = UIEventMessageType.REDIRECTION_API
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_NAK
        val FAILURE_EVENT = UIEventMessageType.REDIRECTION_API_FAILURE
    }
}
