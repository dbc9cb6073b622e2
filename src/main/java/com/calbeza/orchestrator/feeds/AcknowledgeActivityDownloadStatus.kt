/*
 * Turns the acknowledge activity download result into DownloadStatusCallback reports for the
 * service layer.
 */
package com.calbeza.orchestrator.feeds

import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the acknowledge activity request.
 */
class AcknowledgeActivityDownloadStatus(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<AcknowledgeActivityFeed, ErrorResponse>() {
    override fun onSuccess(data: AcknowledgeActivityFeed?) {
        // Reports SUCCESS_ACK with the feed's dataPayload; a null feed still reports success, with
        // a null payload.
        downloadStatus.success(AcknowledgeActivityFeed.AcknowledgeActivityMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        // Reports FAILURE_NAK with the error's dataPayload, which is null when no ErrorResponse
        // arrived.
        downloadStatus.failure(AcknowledgeActivityFeed.AcknowledgeActivityMessages.FAILURE_NAK, error?.dataPayload)
    }
}
