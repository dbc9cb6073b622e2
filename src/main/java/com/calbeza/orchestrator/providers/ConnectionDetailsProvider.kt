/*
 * Builds WebSocket connection settings for a service type. Only SHOVELER is handled: it gets a
 * ServiceWebSocket whose ConnectionDetails join the configured host, a fresh random uid, a port
 * from the base web URL, a fixed endpoint and an Origin header set to that same URL.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.components.websocket.WebSocketServiceType
import com.calbeza.component.shoveler.ConnectionDetails
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.managers.ServiceWebSocket
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object ConnectionDetailsProvider {

    fun getConnectionDetails(webSocketServiceType: WebSocketServiceType): ServiceWebSocket {
        return when (webSocketServiceType) {
            WebSocketServiceType.SHOVELER -> ServiceWebSocket().apply {
                // The port is the one in baseWebProductURL, either explicit or the scheme default
                // (443 for https). If that URL cannot be parsed, 443 is used.
                connectionDetails = ConnectionDetails(
                    AppDep.dep.clientConstantsProvider.shovelerWebSocketHost,
                    getUID(),
                    AppDep.dep.clientConstantsProvider.baseWebProductURL.toHttpUrlOrNull()?.port ?: SOCKET_CONNECTION_PORT,
                    SHOVELER_ENDPOINT,
                    linkedMapOf(
                        Pair(ORIGIN_HEADER, AppDep.dep.clientConstantsProvider.baseWebProductURL)
                    ),
                    webSocketServiceType
                )
            }
        }
    }

    private fun getUID(): String {
        val sb = StringBuilder()
        for (i in 1..3) {
            // Each draw such as 0.58231 loses its "0." prefix, leaving only digits. Three draws
            // joined are then cut to the first 16 characters.
            sb.append(Math.random().toString().substring(2))
        }
        return sb.toString().substring(0, 16)
    }

    private const val ORIGIN_HEADER = "Origin"
    private const val SHOVELER_ENDPOINT = "/gam-shoveler-svcv1/ws?uid="

    private const val SOCKET_CONNECTION_PORT = 443
}
