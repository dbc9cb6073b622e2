/*
 * Runs the acknowledge activity request through a hold-off keyed by the string of the REQUEST
 * message type. sendRequestMessage sets an in-transit hold-off and posts the request.
 * performDownload runs the network call and reports through an AcknowledgeActivityDownloadStatus
 * adapter. sendSuccessEvent or sendFailureEvent then clears the hold-off and raises an
 * ActivityRemindersEvents. While the hold-off is set, more request calls are dropped, so one of
 * the event methods has to run before the request can be sent again.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle

import com.calbeza.component.components.activity_reminders.ActivityRemindersEvents
import com.calbeza.component.components.activity_reminders.ActivityRemindersFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

class AcknowledgeActivityFeed : ActivityRemindersFeed() {
    companion object {
        fun sendRequestMessage() {
            HoldOffProvider.getInstance().run {
                // The key is REQUEST.toString(), and the event methods remove the same string, so
                // adding and clearing always match.
                if (!isHeldOff(AcknowledgeActivityMessages.REQUEST.toString())) {
                    addInTransitHoldOff(AcknowledgeActivityMessages.REQUEST.toString())
                    BundleFeedConverter.sendRequestMessage(AcknowledgeActivityMessages.REQUEST)
                }
            }
        }
        fun performDownload(downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(AcknowledgeActivityMessages.REQUEST, AcknowledgeActivityDownloadStatus(
                downloadStatus
            )
            )
        }
        fun sendFailureEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(AcknowledgeActivityMessages.REQUEST.toString())
            // The failure event gets the raw bundle, while the success event gets it after
            // conversion through BundleFeedConverter.fromBundle.
            ActivityRemindersEvents(AcknowledgeActivityMessages.FAILURE_EVENT, dataBundle)
        }
        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(AcknowledgeActivityMessages.REQUEST.toString())
            ActivityRemindersEvents(AcknowledgeActivityMessages.SUCCESS_EVENT, BundleFeedConverter.fromBundle(dataBundle))
        }
    }
    /**
     * Pairs the outgoing request with its ACK and NAK service replies and the UI events they lead
     * to. The download status adapter reports with SUCCESS_ACK and FAILURE_NAK.
     */
    object AcknowledgeActivityMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_ACK
        val SUCCESS_EVENT = UIEventMessageType.ACKNOWLEDGE_ACTIVITY_API
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_NAK
        val FAILURE_EVENT = UIEventMessageType.ACKNOWLEDGE_ACTIVITY_API_FAILURE
    }
}
