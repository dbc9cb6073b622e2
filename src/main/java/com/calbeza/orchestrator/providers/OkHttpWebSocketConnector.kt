/*
 * Opens WebSockets with OkHttp behind the internal WebSocketInterface and WebSocketEventListener
 * types. connect builds the request, opens the socket on the shared client and wraps it in
 * SocketWrapper. SocketListenerAdapter forwards each OkHttp callback to the internal listener,
 * wrapping the socket and converting responses through the WebSocketConversions extensions.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent
import network.OkHttpClientProvider
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import websocket.WebSocketConnectionDetails
import websocket.WebSocketConnector
import websocket.WebSocketEventListener
import websocket.WebSocketInterface

class OkHttpWebSocketConnector : BaseComponent(), WebSocketConnector {
    override fun isShutdownRequired(): Boolean = true
    /**
     * The connector keeps no state, so re-initialising and shutting down do nothing.
     */
    override fun reInitialise() = Unit
    override fun shutdownProcess() = Unit

    override fun connect(connectionDetails: WebSocketConnectionDetails, webSocketListener: WebSocketEventListener): WebSocketInterface {
        val request = Request.Builder().also { builder ->
            builder.url(connectionDetails.url)
            // When protocolHeaders is null, the request carries only the URL.
            connectionDetails.protocolHeaders?.let { headers ->
                headers.forEach { (header, value) ->
                    builder.addHeader(header, value)
                }
            }
        }.build()
        // newWebSocket returns at once and connects in the background. The outcome arrives later
        // through onOpen or onFailure.
        val socket = OkHttpClientProvider.okHttpClient.newWebSocket(request, SocketListenerAdapter(webSocketListener))
        return socket.asWebSocketInterface()
    }

    /**
     * Adapter to translate [WebSocketListener] to [WebSocketEventListener]
     */
    class SocketListenerAdapter(private val listener: WebSocketEventListener) : WebSocketListener() {
        /**
         * Each callback wraps the socket in a new SocketWrapper, so wrappers for the same socket
         * are different objects.
         */
        override fun onMessage(webSocket: WebSocket, text: String) = listener.onMessage(webSocket.asWebSocketInterface(), text)
        /**
         * Binary frames are decoded as UTF-8 and delivered as text, so the listener sees only
         * string messages.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = listener.onMessage(webSocket.asWebSocketInterface(), bytes.utf8())
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = listener.onClosed(webSocket.asWebSocketInterface(), code, reason)
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = listener.onClosing(webSocket.asWebSocketInterface(), code, reason)
        /**
         * OkHttp can fail before any HTTP response exists, so the response may be null here.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
            listener.onFailure(webSocket.asWebSocketInterface(), t, response?.asSocketResponse())
        override fun onOpen(webSocket: WebSocket, response: Response) =
            listener.onOpen(webSocket.asWebSocketInterface(), response.asSocketResponse())
    }

    /**
     * Wrapper to translate okHttp's interface to internal representation
     */
    class SocketWrapper(private val socket: WebSocket) : WebSocketInterface {
        override fun close(code: Int, reason: String): Boolean = socket.close(code, reason)
        override fun send(data: String): Boolean = socket.send(data)
    }
}
