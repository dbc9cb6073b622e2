package com.calbeza.orchestrator.network

/**
 * NetworkCallback for the gaming services, which also answer 400 with an error body.
 */
interface GamingNetworkCallback : NetworkCallback {
    fun onFailure(errorResponse: String)
}
