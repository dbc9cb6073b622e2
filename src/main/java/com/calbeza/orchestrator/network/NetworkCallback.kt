package com.calbeza.orchestrator.network

import java.io.IOException
import okhttp3.Call

/**
 * Outcome of NetworkTask.executeNetworkDownloadRequest: the body of a 200 response, a failure, or
 * a cancelled call.
 */
interface NetworkCallback {
    fun onResponse(response: String)
    fun onFailure(call: Call, e: IOException)
    fun onCancelled(call: Call)
}
