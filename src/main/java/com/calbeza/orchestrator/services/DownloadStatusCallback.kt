package com.calbeza.orchestrator.services

import android.os.Bundle

/**
 * How a feed's download callback reports back to the service bus: success with the _ACK type,
 * failure with the _NAK type, each with the payload bundle the feed's send*Event reads.
 */
interface DownloadStatusCallback {
    fun success(type: ServiceMessageType, bundle: Bundle?)
    fun failure(type: ServiceMessageType, bundle: Bundle?)
    fun failure(type: ServiceMessageType)
}
