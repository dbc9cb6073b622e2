/*
 * Turns the rooms poll download result into DownloadStatusCallback reports. Success is tagged
 * SUCCESS_ACK with the RoomsData payload; failure is tagged FAILURE_NAK with the error's
 * dataPayload. A null result is still reported, with a null payload.
 */
package com.calbeza.orchestrator.feeds

import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.components.rooms.RoomsData
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the rooms poll request.
 */
class RoomsPollDownloadStatus(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<RoomsData, ErrorResponse>() {
    override fun onSuccess(data: RoomsData?) {
        downloadStatus.success(RoomsPollFeed.RoomsPollMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(RoomsPollFeed.RoomsPollMessages.FAILURE_NAK, error?.dataPayload)
    }
}
