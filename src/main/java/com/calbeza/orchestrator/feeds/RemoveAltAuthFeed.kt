/*
 * Sends the RemoveAltAuth request with a JSON body, guarded by a hold-off keyed by
 * REQUEST.toString(). performDownload runs the network call through DownloadTask with a
 * RemoveAltAuthDownloadCallback wrapping the caller's status callback. The success and failure
 * methods clear that hold-off and then pass the whole result bundle to UIEventDispatcher. The
 * class is Parcelable but has no fields, so a parcel of it holds only a marker int.
 */
package com.calbeza.orchestrator.feeds

import altauth.RemoveAltAuthRequest
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson
import com.calbeza.component.uiEvents.UIEventDispatcher

class RemoveAltAuthFeed : BaseFeed(), Parcelable {
    companion object Actions {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveAltAuthFeed> = Creator()
        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) { DownloadTask.executeDownloadRequestGamingServices(Messages.REQUEST, RemoveAltAuthDownloadCallback(downloadStatus), bundle) }
        /**
         * Clearing the hold-off before dispatching is what lets sendRequestMessage send again. The
         * bundle is passed on unchanged.
         */
        fun sendFailureEvent(dataBundle: Bundle) { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); UIEventDispatcher(FAILURE_EVENT, dataBundle) } }
        // Only sends when no request of this type is already held off
        fun sendRequestMessage(deviceId: String, authenticationToken: String) { Messages.run { val instance = HoldOffProvider.getInstance(); if(!instance.isHeldOff(REQUEST.toString())) { instance.addInTransitHoldOff(REQUEST.toString()); val bundle = Bundle().apply { putString("CONTENT_BODY", Gson().toJson(RemoveAltAuthRequest(deviceId, authenticationToken))); putString("CONTENT_TYPE", "application/json") }; BundleFeedConverter.sendRequestMessage(REQUEST, bundle) } } }
        fun sendSuccessEvent(dataBundle: Bundle) { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); UIEventDispatcher(SUCCESS_EVENT, dataBundle) } }
    }
    object Messages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_NAK
        val SUCCESS_EVENT = UIEventMessageType.REMOVE_ALT_AUTH_API
        val FAILURE_EVENT = UIEventMessageType.REMOVE_ALT_AUTH_FAIL
    }
    override fun describeContents() = 0
    /**
     * Writes the single int 1, which createFromParcel reads back, so reads and writes stay aligned
     * in the parcel.
     */
    override fun writeToParcel(out: Parcel, i: Int) = out.writeInt(1)
    class Creator : Parcelable.Creator<RemoveAltAuthFeed> {
        // Consumes the marker int and returns a fresh instance, since there is no state to
        // restore.
        override fun createFromParcel(parcel: Parcel): RemoveAltAuthFeed { parcel.readInt(); return RemoveAltAuthFeed() }
        override fun newArray(size: Int) = arrayOfNulls<RemoveAltAuthFeed?>(size)
    }
}
