package com.calbeza.component.shoveler

import com.calbeza.component.components.websocket.WebSocketServiceType

/**
 * Where a websocket service is reached: host and port, the endpoint path (ending in "uid=") with
 * the connection's uid after it, and the headers of the upgrade request. Port 443 is reached over
 * TLS (wss), any other port in the clear (ws).
 */
class ConnectionDetails(
    val host: String,
    val uid: String,
    val port: Int,
    val endpoint: String,
    val protocolHeaders: LinkedHashMap<String, String>?,
    val webSocketServiceType: WebSocketServiceType
) {

    var socketStatus: SocketStatus = SocketStatus.CLOSED

    val url: String
        get() = "${if (port == TLS_PORT) "wss" else "ws"}://$host:$port$endpoint$uid"

    private companion object {
        const val TLS_PORT = 443
    }
}
