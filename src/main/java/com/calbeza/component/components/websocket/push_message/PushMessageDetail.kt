package com.calbeza.component.components.websocket.push_message

/**
 * One detail of a push message; its subject names what the message is about.
 */
data class PushMessageDetail(
    val subject: String?
)
