/*
 * Models the answer to an offer opt-in and runs the request around it. sendRequestMessage turns
 * the caller's OFFER_ID into a JSON body and sends it unless held off. performDownload runs the
 * request with a callback that also keeps the bundle. sendSuccessEvent rebuilds the answer from
 * the returned bundle, attaches a CallToAction built from the bundle's texts and raises the UI
 * event. getMessageBasedOnStatus then picks the text to show, preferring the call to action's
 * messages over app string resources.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import com.calbeza.component.StringIds
import com.calbeza.component.components.call_to_action.CallToAction
import com.calbeza.component.components.offers.OfferActionRequestData
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.enums.OptInStatus
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.OfferOptinEvent
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class OfferOptInAction (

    @SerializedName("already_opted_in")
    val optedIn: Boolean? = null,

    var callToAction: CallToAction? = null


) : BaseFeed(), Parcelable {

    /**
     * There is no backing field, so status is not parcelled and is recomputed from optedIn on each
     * read. How null, true and false map to statuses is decided by OptInStatus.getByValue.
     */
    val status: OptInStatus? get() = OptInStatus.getByValue(optedIn)

    fun getMessageBasedOnStatus(action: CallToAction?): String? {
        // Each branch uses the call to action's text when it is non-null and otherwise an app
        // string, so a null action always falls back to a string resource.
        var result: String?

        when(status){
            OptInStatus.UserHasJustSuccessfullyOptedIn -> {
                result =
                    if(action?.messageSuccess != null)
                        action.messageSuccess
                    else
                        asString(StringIds.opt_in_success)
            }
            OptInStatus.UserHasTriedToOptInButWasAlreadyOptedInToThisOffer -> {
                result =
                    if(action?.messageAlreadyOptedIn != null)
                        action.messageAlreadyOptedIn
                    else
                        asString(StringIds.opt_in_already_opted_in)
            }
            else -> {
                // Any other status, including null, counts as a failure and shows the error text.
                result =
                    if(action?.messageError != null)
                        action.messageError
                    else
                        asString(StringIds.opt_in_failed)
            }
        }

        return result
    }

    /**
     * The string is read through AppDep.dep.resources, so that dependency must be set before any
     * message is chosen.
     */
    private fun asString(@StringRes resId: Int) : String {
        val resources = AppDep.dep.resources
        return resources.getString(resId)
    }

    /**
     * The string form of REQUEST is the hold-off key that sendSuccessEvent and sendFailureEvent
     * clear.
     */
    object OfferOptInMessages {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_OPTIN_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_OPTIN_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_POST_OFFER_OPTIN_NAK
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.OFFER_OPTIN_API
    }

    companion object {

        fun performDownload(
            dataBundle: Bundle,
            downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(
                OfferOptInMessages.REQUEST,
                OfferOptInCallback(downloadStatus, dataBundle),
                dataBundle
            )
        }

        /**
         * Invoked to send request message
         */
        fun sendRequestMessage(
            dataBundle: Bundle) {
            // A missing OFFER_ID gives a null offerId. A value that is present but not an integer
            // makes toInt throw NumberFormatException.
            val offerActionRequest = OfferActionRequestData(
                offerId = dataBundle.getString("OFFER_ID")?.toInt())

            val gson = Gson()
            val json = gson.toJson(offerActionRequest)

            // apply writes into the caller's bundle itself, so the bundle sent is that same
            // object, still holding OFFER_ID and the message texts.
            val bundle = dataBundle.apply {
                // body
                putString("CONTENT_BODY", json)
                // and set content type on bundle
                putString("CONTENT_TYPE", "application/json")
            }

            // send request message
            if (! HoldOffProvider.getInstance().isHeldOff(OfferOptInMessages.REQUEST.toString())) {
                // No in-transit hold-off is set here, so two calls in a row both send unless a
                // hold-off already exists.
                com.calbeza.component.feeds.BundleFeedConverter.sendRequestMessage(OfferOptInMessages.REQUEST, bundle)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(OfferOptInMessages.REQUEST.toString())

            // The payload is rebuilt from the bundle by BundleFeedConverter.fromBundle before it
            // is handed to the UI event. Its call to action is the one whose texts the request
            // carried, which the answer keeps (OfferOptInCallback).
            val optIn = com.calbeza.component.feeds.BundleFeedConverter.fromBundle(dataBundle) as OfferOptInAction?
            optIn?.callToAction = CallToAction(dataBundle.getString("OFFER_ID"), dataBundle.getString("TITLE"),
                dataBundle.getString("MSG_SUCCESS"), dataBundle.getString("MSG_ALREADY_OPT_IN"), dataBundle.getString("MSG_ERROR"))
            // The cast above accepts null but throws if fromBundle returns another feed type. A
            // null optIn reaches the event as null, with no call to action attached.
            OfferOptinEvent.invoke(OfferOptInMessages.SUCCESS_EVENT, optIn)
        }

        fun sendFailureEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(OfferOptInMessages.REQUEST.toString())

            // A null UI event type is passed here, whereas the features fetch names its own
            // failure event.
            RequestErrorHandler.handleRequestError(dataBundle, null)
        }
    }
}
