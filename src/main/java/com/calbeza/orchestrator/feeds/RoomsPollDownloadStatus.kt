package com.calbeza.orchestrator.feeds

import com.calbeza.orchestrator.services.DownloadStatusCallback

/**
 * Callback handed to the download task for the rooms poll request.
 */
class RoomsPollDownloadStatus(private val downloadStatus: DownloadStatusCallback) {}
