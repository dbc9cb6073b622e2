package com.calbeza.component.components.websocket.push_message

/**
 * The shoveler topics that carry push messages.
 */
enum class PushMessageTopic(val topic: String) {
    Gaming("Gaming")
}
