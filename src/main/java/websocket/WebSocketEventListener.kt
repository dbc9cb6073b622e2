package websocket

/**
 * What happens on an open websocket, as the component layer sees it.
 */
interface WebSocketEventListener {
    fun onOpen(webSocket: WebSocketInterface, response: SocketResponse)
    fun onMessage(webSocket: WebSocketInterface, text: String)
    fun onClosing(webSocket: WebSocketInterface, code: Int, reason: String)
    fun onClosed(webSocket: WebSocketInterface, code: Int, reason: String)
    fun onFailure(webSocket: WebSocketInterface, t: Throwable, response: SocketResponse?)
}
