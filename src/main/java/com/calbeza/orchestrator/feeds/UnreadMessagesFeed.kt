package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UnreadMessageCountNotifier
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import kotlinx.parcelize.Parcelize

/**
 * The number of unread messages of the logged-in user.
 */
@Parcelize
class UnreadMessagesFeed(var unreadMessageCount: Int = 0) : BaseFeed(), Parcelable {

    companion object {

        fun sendRequestMessage() {
            // The in-transit hold-off drops repeat calls until the answer has come back.
            if (!HoldOffProvider.getInstance().isHeldOff(UnreadMessagesMessages.REQUEST.toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(UnreadMessagesMessages.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(UnreadMessagesMessages.REQUEST)
            }
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(UnreadMessagesMessages.REQUEST, UnreadMessagesCallback(downloadStatus))
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(UnreadMessagesMessages.REQUEST.toString())
            UnreadMessageCountNotifier(UnreadMessagesMessages.SUCCESS_EVENT,
                (dataBundle.getParcelable<Parcelable>(DATA_OBJECT) as? UnreadMessagesFeed)?.unreadMessageCount)
        }

        fun sendFailureEvent(bundle: Bundle?) {
            HoldOffProvider.getInstance().removeHoldOff(UnreadMessagesMessages.REQUEST.toString())
            RequestErrorHandler.handleRequestError(bundle, null)
        }
    }

    class UnreadMessagesCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<UnreadMessagesFeed, ErrorResponse>() {
        override fun onSuccess(data: UnreadMessagesFeed?) {
            downloadStatus.success(UnreadMessagesMessages.SUCCESS_ACK, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            downloadStatus.failure(UnreadMessagesMessages.FAILURE_NAK, error?.dataPayload)
        }
    }

    object UnreadMessagesMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_NAK
        val SUCCESS_EVENT = UIEventMessageType.UNREAD_MESSAGES_API
    }
}
