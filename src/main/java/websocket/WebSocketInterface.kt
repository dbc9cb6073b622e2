package websocket

/**
 * An open websocket: send a text frame, or close it with a code and reason.
 */
interface WebSocketInterface {
    fun send(data: String): Boolean
    fun close(code: Int, reason: String): Boolean
}
