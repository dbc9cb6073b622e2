package com.calbeza.orchestrator.feeds

import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the redirection request.
 */
class RedirectionDownloadStatus(private val downloadStatus: DownloadStatusCallback) {

}
