package com.calbeza.orchestrator.providers

import okhttp3.Response
import okhttp3.WebSocket
import websocket.SocketResponse
import websocket.WebSocketInterface

/**
 * Okhttp socket to Component interface
 */
fun WebSocket.asWebSocketInterface(): WebSocketInterface = OkHttpWebSocketConnector.SocketWrapper(this)

/**
 * Okhttp response to Component representation of a socket response
 */
fun Response.asSocketResponse(): SocketResponse =
    SocketResponse(code, headers.toString(), message)
