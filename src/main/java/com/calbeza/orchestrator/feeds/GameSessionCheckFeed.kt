/*
 * Runs the game session check request through a hold-off gate keyed by REQUEST.toString().
 * sendRequestMessage marks that key as in transit and sends REQUEST. performDownload hands the
 * network call to DownloadTask, wrapping the caller's status callback in a
 * GameSessionCheckDownloadCallback. sendSuccessEvent and sendFailureEvent clear the same key and
 * build a GameSessionPollEvent, and clearing it is what lets a later sendRequestMessage call
 * through again.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.components.slots.ResponsibleGamblingData
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.GameSessionPollEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

class GameSessionCheckFeed : ResponsibleGamblingData() {
    companion object Actions {
        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) { DownloadTask.executeDownloadRequestGamingServices(Messages.REQUEST, GameSessionCheckDownloadCallback(downloadStatus), bundle) }
        /**
         * A null bundle gives a failure event with null data instead of an exception, and the
         * hold-off is still cleared.
         */
        fun sendFailureEvent(bundle: Bundle?) { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); GameSessionPollEvent(NETWORK_REQUEST_FAILURE, bundle?.getParcelable<ResponsibleGamblingData>("DataObject")) } }
        // Only sends when no request of this type is already held off
        fun sendRequestMessage() { Messages.run { val instance = HoldOffProvider.getInstance(); if(!instance.isHeldOff(REQUEST.toString())) { instance.addInTransitHoldOff(REQUEST.toString()); BundleFeedConverter.sendRequestMessage(REQUEST) } } }
        /**
         * Reading DataObject as a plain Parcelable and then safe-casting turns a value of any
         * other type into null instead of throwing.
         */
        fun sendSuccessEvent(dataBundle: Bundle) { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); GameSessionPollEvent(SUCCESS_EVENT, dataBundle.getParcelable<Parcelable>("DataObject") as? ResponsibleGamblingData) } }
    }
    object Messages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_NAK
        val SUCCESS_EVENT = UIEventMessageType.GAME_SESSION_CHECK_API
        val NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_CHECK_API
    }
}
