/*
 * Sends the SetAltAuth request with a JSON body, guarded by a hold-off keyed by
 * REQUEST.toString(). performDownload runs the network call through DownloadTask with a
 * SetAltAuthDownloadCallback wrapping the caller's status callback. Failure forwards the whole
 * bundle to UIEventDispatcher, while success forwards only the AltAuthData stored under
 * DataObject, and both clear the hold-off first. Parceling writes and reads a single marker int.
 */
package com.calbeza.orchestrator.feeds

import altauth.AltAuthData
import altauth.SetAltAuthRequest
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson
import com.calbeza.component.uiEvents.UIEventDispatcher

class SetAltAuthFeed : AltAuthData() {
    companion object Actions {
        @JvmField
        val CREATOR: Parcelable.Creator<SetAltAuthFeed> = Creator()
        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) { DownloadTask.executeDownloadRequestGamingServices(Messages.REQUEST, SetAltAuthDownloadCallback(downloadStatus), bundle) }
        /**
         * The hold-off is cleared before dispatch, so a new request can be sent afterwards. The
         * bundle is passed on as is.
         */
        fun sendFailureEvent(dataBundle: Bundle) { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); UIEventDispatcher(FAILURE_EVENT, dataBundle) } }
        // Only sends when no request of this type is already held off
        fun sendRequestMessage(deviceId: String, pin: String, authenticationToken: String, authenticationMethod: String) { Messages.run { val instance = HoldOffProvider.getInstance(); if(!instance.isHeldOff(REQUEST.toString())) { instance.addInTransitHoldOff(REQUEST.toString()); val bundle = Bundle().apply { putString("CONTENT_BODY", Gson().toJson(SetAltAuthRequest(deviceId, pin, authenticationToken, authenticationMethod))); putString("CONTENT_TYPE", "application/json") }; BundleFeedConverter.sendRequestMessage(REQUEST, bundle) } } }
        /**
         * getParcelable returns null when DataObject is absent, so the success event can carry
         * null data.
         */
        fun sendSuccessEvent(dataBundle: Bundle) { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); UIEventDispatcher(SUCCESS_EVENT, dataBundle.getParcelable<AltAuthData>("DataObject")) } }
    }
    object Messages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_NAK
        val SUCCESS_EVENT = UIEventMessageType.SET_ALT_AUTH_API
        val FAILURE_EVENT = UIEventMessageType.SET_ALT_AUTH_FAIL
    }
    /**
     * Writes only the marker int and does not call the superclass writeToParcel.
     */
    override fun writeToParcel(out: Parcel, i: Int) = out.writeInt(1)
    class Creator : Parcelable.Creator<SetAltAuthFeed> {
        // Reads the marker and returns a new empty instance, so no AltAuthData values are restored
        // from the parcel.
        override fun createFromParcel(parcel: Parcel): SetAltAuthFeed { parcel.readInt(); return SetAltAuthFeed() }
        override fun newArray(size: Int) = arrayOfNulls<SetAltAuthFeed?>(size)
    }
}
