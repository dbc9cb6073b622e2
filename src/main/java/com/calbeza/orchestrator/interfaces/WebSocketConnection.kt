package com.calbeza.orchestrator.interfaces

/**
 * An open websocket as its users see it. Both calls answer false when there is no socket.
 */
interface WebSocketConnection {
    fun send(message: String): Boolean
    fun close(): Boolean
}
