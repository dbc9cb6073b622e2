package com.calbeza.orchestrator.interfaces

import okhttp3.Response

/**
 * The life of a service websocket: opening, open (with the connection to send on), each text
 * message, closed, failed.
 */
interface WebSocketServiceListener {
    fun onOpening()
    fun onOpen(webSocketConnectionDetails: WebSocketConnection)
    fun onMessage(data: String)
    fun onClosed(code: Int, reason: String)
    fun onFailure(t: Throwable, response: Response?)
}
