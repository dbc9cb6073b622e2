package com.calbeza.orchestrator.feeds

import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the holding page request.
 */
class HoldingPageDownloadStatus(private val downloadStatus: DownloadStatusCallback) {}
