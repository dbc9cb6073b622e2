package com.calbeza.component.components.websocket

/**
 * The websocket services the app connects to.
 */
enum class WebSocketServiceType {
    SHOVELER
}
