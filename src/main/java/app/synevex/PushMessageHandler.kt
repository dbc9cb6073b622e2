package app.synevex

import com.calbeza.component.components.websocket.push_message.PushMessage

/**
 * Handles the push messages of one kind; handle returns whether it took the message.
 */
interface PushMessageHandler {
    fun handle(pushMessage: PushMessage): Boolean
}
