package com.calbeza.component.shoveler

/**
 * Where a websocket connection is in its life.
 */
enum class SocketStatus {
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
