/*
 * Turns the redirection download result into DownloadStatusCallback reports. Success is tagged
 * SUCCESS_ACK with the response's dataPayload; failure is tagged FAILURE_NAK with the error's
 * dataPayload. A null result is still reported, with a null payload.
 */
package com.calbeza.orchestrator.feeds

import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the redirection request.
 */
class RedirectionDownloadStatus(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<RedirectionResponse, ErrorResponse>() {
    override fun onSuccess(data: RedirectionResponse?) {
        downloadStatus.success(RedirectionResponse.RedirectionMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(RedirectionResponse.RedirectionMessages.FAILURE_NAK, error?.dataPayload)
    }
}
