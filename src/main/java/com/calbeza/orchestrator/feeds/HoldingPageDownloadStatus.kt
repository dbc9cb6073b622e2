/*
 * Turns the holding page download result into DownloadStatusCallback reports. Success is tagged
 * SUCCESS_ACK and carries the response's dataPayload; failure is tagged FAILURE_NAK and carries
 * the error's dataPayload. A null result is still reported, with a null payload.
 */
package com.calbeza.orchestrator.feeds

import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the holding page request.
 */
class HoldingPageDownloadStatus(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<HoldingPageResponse, ErrorResponse>() {
    override fun onSuccess(data: HoldingPageResponse?) {
        downloadStatus.success(HoldingPageResponse.HoldingPageMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(HoldingPageResponse.HoldingPageMessages.FAILURE_NAK, error?.dataPayload)
    }
}
