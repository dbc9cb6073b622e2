/*
 * Runs the rooms poll request as a singleton, without the hold-off the other feeds use, so every
 * sendRequestMessage call posts a request. performDownload fetches the rooms through a
 * RoomsPollDownloadStatus adapter. On success the parcel under "DataObject" is unpacked as
 * RoomsData and raised as ROOMS_FEED_API. On failure it is unpacked as an ErrorResponse and its
 * errorCode is raised with ROOMS_FEED_API_FAILURE.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable

import com.calbeza.component.components.rooms.RoomsData
import com.calbeza.component.components.rooms.RoomsEvents
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType

object RoomsPollFeed : RoomsData() {
    fun sendRequestMessage() {
        BundleFeedConverter.sendRequestMessage(RoomsPollMessages.REQUEST)
    }
    fun performDownload(downloadStatus: DownloadStatusCallback) {
        DownloadTask.executeDownloadRequestGamingServices(RoomsPollMessages.REQUEST, RoomsPollDownloadStatus(downloadStatus))
    }
    fun sendSuccessEvent(dataBundle: Bundle) {
        // The safe cast gives null when the parcel is missing or of another type, and the event is
        // raised with null.
        RoomsEvents(RoomsPollMessages.SUCCESS_EVENT, dataBundle.getParcelable<Parcelable>("DataObject") as? RoomsData)
    }
    fun sentFailureEvent(dataBundle: Bundle) {
        val errorResponse = dataBundle.getParcelable<Parcelable>("DataObject") as? ErrorResponse
        // If there is no ErrorResponse, or its errorCode is null, the event gets an empty string
        // instead.
        RoomsEvents(UIEventMessageType.ROOMS_FEED_API_FAILURE, errorResponse?.errorCode ?: "")
    }

    /**
     * There is no failure event entry here, because the failure method uses ROOMS_FEED_API_FAILURE
     * directly.
     */
    object RoomsPollMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_ACK
        val SUCCESS_EVENT = UIEventMessageType.ROOMS_FEED_API
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_NAK
    }
}
