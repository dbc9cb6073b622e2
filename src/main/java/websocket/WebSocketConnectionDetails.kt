package websocket

/**
 * Where a websocket connects to: the ws/wss url and the headers sent with the upgrade request.
 */
class WebSocketConnectionDetails(
    val url: String,
    val protocolHeaders: Map<String, String>? = null
)
