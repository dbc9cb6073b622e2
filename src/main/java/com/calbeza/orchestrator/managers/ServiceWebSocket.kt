/*
 * Sets up a WebSocket in two steps: connect gets the object from the connection details provider,
 * attaches a SocketListener and sends a connect request carrying its payload, and performConnect
 * takes a bundle decoded back into a ServiceWebSocket and opens the OkHttp socket with the
 * listener it holds. The SocketListener keeps socketStatus on the ConnectionDetails current,
 * reports the ACK or NAK message type to the DownloadStatusCallback and passes events on to the
 * WebSocketServiceListener. send and close only act once performConnect has stored a socket.
 * Parcelling writes and reads the four fields in one fixed order.
 */
package com.calbeza.orchestrator.managers

import network.OkHttpClientProvider
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.websocket.WebSocketServiceType
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.shoveler.ConnectionDetails
import com.calbeza.component.shoveler.SocketStatus
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.interfaces.WebSocketConnection
import com.calbeza.orchestrator.interfaces.WebSocketServiceListener
import com.calbeza.orchestrator.providers.ConnectionDetailsProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.UIEvent
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * All four fields default to null; socket is set only by performConnect, and downloadStatus only
 * when performConnect finds a listener.
 */
class ServiceWebSocket(
        var connectionDetails: ConnectionDetails? = null,
        private var webSocketListener: WebSocketListener? = null,
        private var socket: WebSocket? = null,
        var downloadStatus: DownloadStatusCallback? = null
) : BaseFeed(), WebSocketConnection, Parcelable {

    companion object {

        /**
         * 1000 is the WebSocket normal-closure status, sent with the reason below by close.
         */
        const val STANDARD_CLOSE_CODE = 1000
        const val STANDARD_CLOSE_REASON = "Standard Close"

        val CONNECT_SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_WEBSOCKET_CONNECT_ACK

        val CONNECT_FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_WEBSOCKET_CONNECT_NAK

        val SUCCESS_EVENT = UIEventMessageType.WEBSOCKET_CONNECT

        val NETWORK_REQUEST_FAILURE = UIEventMessageType.WEBSOCKET_ERROR

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceWebSocket> = ParcelCreator()

        /**
         * Opens no socket itself. When the provider's details are null it returns the object with
         * no listener and no message sent; otherwise the status becomes OPENING and the caller
         * hears onOpening before the request goes out.
         */
        fun connect(webSocketServiceType: WebSocketServiceType, serviceWebSocketListener: WebSocketServiceListener): ServiceWebSocket
        {
            val serviceWebSocket = ConnectionDetailsProvider.getConnectionDetails(webSocketServiceType)
            serviceWebSocket.connectionDetails?.run {
                socketStatus = SocketStatus.OPENING
                serviceWebSocket.webSocketListener = SocketListener(this, serviceWebSocket, serviceWebSocketListener)
                serviceWebSocketListener.onOpening()

                // The SocketListener later reports the ACK or NAK for this connection through
                // downloadStatus.
                BundleFeedConverter.sendRequestMessage(CONNECT_REQUEST, serviceWebSocket.dataPayload)
            }
            return serviceWebSocket
        }

        private val CONNECT_REQUEST = ServiceMessageType.SERVICE_EVENT_WEBSOCKET_CONNECT_REQ

        /**
         * Returns null when the bundle decodes to null. If the decoded object has no listener,
         * nothing is set and no socket opens. If it has a listener but no connection details,
         * downloadStatus is set but no socket is opened.
         */
        fun performConnect(downloadStatus: DownloadStatusCallback, bundle: Bundle): ServiceWebSocket?
        {
            val serviceWebSocket = BundleFeedConverter.fromBundle(bundle) as ServiceWebSocket?

            serviceWebSocket?.apply {
                webSocketListener?.let { listener ->
                    this.downloadStatus = downloadStatus
                    connectionDetails?.run connection@{
                        val okHttpClient = OkHttpClientProvider.getOkHttpClient()
                        // The label makes url read the ConnectionDetails url rather than the
                        // builder's url function; each protocol header is added, and the builder
                        // itself is returned so build can follow.
                        val request = Request.Builder().run {
                            url(this@connection.url)
                            protocolHeaders?.onEach { it -> addHeader(it.key, it.value) }
                            this
                        }.build()

                        // newWebSocket starts the handshake asynchronously, and its outcome
                        // arrives on the listener that connect attached.
                        socket = okHttpClient.newWebSocket(request, listener)
                    }
                }
            }

            return serviceWebSocket
        }

        @Suppress("UNUSED_PARAMETER")
        fun sendFailureEvent(bundle: Bundle?)
        {
            // Failure events are not reported.
        }

        /**
         * Only builds and returns a WEBSOCKET_CONNECT UIEvent around the bundle, which may be
         * null.
         */
        fun sendSuccessEvent(bundle: Bundle?) =
            UIEvent(SUCCESS_EVENT, bundle)

        class SocketListener(private val details: ConnectionDetails,
                             private val serviceWebSocket: ServiceWebSocket,
                             private val serviceWebSocketListener: WebSocketServiceListener) : WebSocketListener()
        {
            // Status is set to OPEN before either callback runs, so both see the socket as open.
            override fun onOpen(webSocket: WebSocket, response: Response)
            {
                details.socketStatus = SocketStatus.OPEN
                serviceWebSocket.downloadStatus?.success(CONNECT_SUCCESS_ACK, serviceWebSocket.dataPayload)
                serviceWebSocketListener.onOpen(serviceWebSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String)
            {
                serviceWebSocketListener.onMessage(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String)
            {
                details.socketStatus = SocketStatus.CLOSING
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String)
            {
                details.socketStatus = SocketStatus.CLOSED
                serviceWebSocketListener.onClosed(code, reason)
            }

            // The NAK is reported only if performConnect set downloadStatus; the service listener
            // is told in every case, with response null when none arrived.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)
            {
                serviceWebSocket.downloadStatus?.failure(CONNECT_FAILURE_NAK)
                serviceWebSocketListener.onFailure(t, response)
            }
        }
    }

    /**
     * False when no socket exists; OkHttp also returns false if the socket is already closing,
     * closed or cancelled.
     */
    override fun close(): Boolean
    {
        return socket?.close(STANDARD_CLOSE_CODE, STANDARD_CLOSE_REASON) ?: false
    }

    override fun describeContents(): Int
    {
        return 0
    }

    /**
     * False when no socket exists; OkHttp also returns false once the socket is closing or its
     * outgoing queue is too full.
     */
    override fun send(message: String): Boolean
    {
        return socket?.send(message) ?: false
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeValue(connectionDetails)
        out.writeValue(webSocketListener)
        out.writeValue(socket)
        out.writeValue(downloadStatus)
    }

    class ParcelCreator : Parcelable.Creator<ServiceWebSocket>
    {
        override fun createFromParcel(`in`: Parcel): ServiceWebSocket
        {
            return ServiceWebSocket(
                    `in`.readValue(ServiceWebSocket::class.java.classLoader) as ConnectionDetails?,
                    `in`.readValue(ServiceWebSocket::class.java.classLoader) as WebSocketListener?,
                    `in`.readValue(ServiceWebSocket::class.java.classLoader) as WebSocket?,
                    `in`.readValue(ServiceWebSocket::class.java.classLoader) as DownloadStatusCallback?)
        }

        override fun newArray(size: Int): Array<ServiceWebSocket?>
        {
            return arrayOfNulls(size)
        }
    }
}
