package com.calbeza.component.components.websocket.push_message

/**
 * A push message received over the websocket: the topic it came on, its text, and the details
 * (each with a subject) that some messages carry.
 */
data class PushMessage(
    val topic: String,
    val message: String,
    val details: List<PushMessageDetail> = emptyList()
)
