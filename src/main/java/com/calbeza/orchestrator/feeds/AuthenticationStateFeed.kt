/*
 * Drives the authentication-state request through a hold-off guard, a download and a UI event.
 * sendRequestMessage sends the request only when its HoldOffProvider key is free, and marks that
 * key in transit. performDownload hands the same request type to DownloadTask, with a callback
 * that wraps the caller's status. sendSuccessEvent and sendFailureEvent clear the key so the next
 * request can go out, and each raises its matching UI event. The feed carries no fields, so
 * parceling writes and reads a single placeholder int.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import events.DataObjectEvent
import model.DataObject

class AuthenticationStateFeed() : DataObject() {

    object MessageTypes {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_NAK

        val SUCCESS_EVENT = UIEventMessageType.AUTHENTICATION_STATE_API
        val FAILURE_EVENT = UIEventMessageType.AUTHENTICATION_STATE_FAIL
    }

    companion object {
        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) {
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.REQUEST, AuthenticationStateCallback(downloadStatus), bundle)
        }

        fun sendRequestMessage() {
            // The hold-off key is the string form of the request type, and the success and failure
            // paths use the same key. While it is held, a repeat call sends nothing.
            if (!HoldOffProvider.getInstance().isHeldOff(MessageTypes.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(MessageTypes.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(MessageTypes.REQUEST)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The response object is read under the key "DataObject". A missing entry gives null,
            // which is passed on in the event.
            val result = dataBundle.getParcelable<DataObject>("DataObject")
            DataObjectEvent(MessageTypes.SUCCESS_EVENT, result)
        }

        fun sendFailureEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(MessageTypes.REQUEST.toString())
            // The failure event carries the whole reply bundle rather than an object taken out of
            // it.
            DataObjectEvent(MessageTypes.FAILURE_EVENT, dataBundle)
        }

        @JvmField val CREATOR: Parcelable.Creator<AuthenticationStateFeed> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<AuthenticationStateFeed> {
        override fun createFromParcel(parcel: Parcel): AuthenticationStateFeed {
            // The int written by writeToParcel is read and dropped so that both sides consume the
            // same amount of the parcel.
            parcel.readInt()
            return AuthenticationStateFeed()
        }

        override fun newArray(size: Int): Array<AuthenticationStateFeed?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
