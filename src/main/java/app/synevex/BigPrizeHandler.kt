/*
 * Turns a gaming push message of type BIG_PRIZE into a BIG_PRIZE_PUSH_MESSAGE_RECEIVED UI event.
 * handle checks the topic and GM= prefix, parses the message through the base class, checks its
 * type, then constructs the notifier.
 */
package app.synevex

import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.UIEventNotifier

/**
 * Handles gaming push messages of type BIG_PRIZE.
 *
 */
class BigPrizeHandler : GamingPushMessageHandler() {

    override val isEnabled: Boolean
        get() {
            return true
        }

    override fun canHandleMessageType(gamingMessage: GamingPushMessage): Boolean {
        return gamingMessage.type == GamingPushMessageType.BIG_PRIZE
    }

    override fun handle(pushMessage: PushMessage): Boolean {
        if (isGamingPushMessage(pushMessage) && isEnabled) {
            val gamingMessage = parseGamingPushMessage(pushMessage)
            // A message whose JSON parses to null, or that has any other gaming type, returns
            // false, so the message is not claimed.
            return if (gamingMessage != null && canHandleMessageType(gamingMessage)) {
                handleGamingBigPrizePushMessage()
            } else {
                false
            }
        }
        return false
    }

    private fun handleGamingBigPrizePushMessage(): Boolean {
        // The message data is never read, and true is returned once the notifier is constructed.
        UIEventNotifier(UIEventMessageType.BIG_PRIZE_PUSH_MESSAGE_RECEIVED)
        return true

    }
}
