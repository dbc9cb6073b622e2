package websocket

/**
 * The HTTP response of a websocket upgrade: status code, headers as text and status message.
 */
data class SocketResponse(
    val code: Int,
    val headers: String,
    val message: String
)
