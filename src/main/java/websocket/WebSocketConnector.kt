package websocket

/**
 * Opens a websocket and reports what happens on it to the given listener.
 */
interface WebSocketConnector {
    fun connect(connectionDetails: WebSocketConnectionDetails, webSocketListener: WebSocketEventListener): WebSocketInterface
}
