package com.calbeza.orchestrator.feeds

import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the acknowledge activity request.
 */
class AcknowledgeActivityDownloadStatus(private val downloadStatus: DownloadStatusCallback) {

}
