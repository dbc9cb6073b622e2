/*
 * Checks whether the session is still valid, guarded by a hold-off keyed by REQUEST.toString().
 * sendRequestMessage sends REQUEST only while no hold-off exists. performDownload runs the call
 * through DownloadTask with a SessionCheckDownloadCallback around the caller's status callback.
 * sendSuccessEvent and sendFailureEvent clear the hold-off, and a success payload is reduced to
 * secondsUntilNextAlert and endTime before it becomes an InactivityEvent.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.components.inactivity_dialog.InactivityEvent
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import inactivity.InactivityData

/**
 * Session validity check. Results reach the UI as InactivityEvent events rather than through
 * UIEventDispatcher.
 */
class SessionCheckFeed : InactivityData() {
    companion object Actions {
        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) { DownloadTask.executeDownloadRequestGamingServices(Messages.REQUEST, SessionCheckDownloadCallback(downloadStatus), bundle) }
        /**
         * The failure event carries no payload, only FAILURE_EVENT, and the hold-off is cleared
         * first.
         */
        fun sendFailureEvent() { Messages.run { HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString()); InactivityEvent(FAILURE_EVENT) } }
        fun sendRequestMessage() {
            Messages.run {
                val instance = HoldOffProvider.getInstance()
                // Only sends when no request of this type is already held off
                if(!instance.isHeldOff(REQUEST.toString())) {
                    // The request is marked in transit before it is sent, so a call that arrives
                    // while it is pending finds the hold-off and does nothing.
                    instance.addInTransitHoldOff(REQUEST.toString())
                    BundleFeedConverter.sendRequestMessage(REQUEST)
                }
            }
        }
        fun sendSuccessEvent(dataBundle: Bundle) {
            Messages.run {
                // The hold-off is cleared before the payload is checked, so it is released even
                // when no event is built.
                HoldOffProvider.getInstance().removeHoldOff(REQUEST.toString())
                (dataBundle.getParcelable<Parcelable>("DataObject") as? InactivityData)?.let {
                    InactivityEvent(SUCCESS_EVENT, InactivityEvent.createInactivityBundle(it.secondsUntilNextAlert, it.endTime))
                }
            }
        }
    }
    object Messages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_NAK
        val SUCCESS_EVENT = UIEventMessageType.INACTIVITY_CHECK_SESSION_API
        val FAILURE_EVENT = UIEventMessageType.INACTIVITY_CHECK_SESSION_FAIL
    }
}
