/*
 * Handles gaming push messages of the SUBSEQUENT_BONUS type. handle first checks that the message
 * is a gaming one and that the handler is enabled. It then parses the message, keeps it only if
 * canHandleMessageType accepts it and dispatches a UI event. It returns true only when that
 * dispatch happens and false if any earlier step fails.
 */
package synevex

import app.synevex.GamingPushMessage
import app.synevex.GamingPushMessageHandler
import app.synevex.SubsequentBonusPushMessageData
import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.GsonFactory
import com.google.gson.JsonElement
import com.calbeza.component.uiEvents.UIEventDispatcher as UiEventDispatcher

class SubsequentBonusPushMessageHandler : GamingPushMessageHandler() {

    override fun canHandleMessageType(gamingMessage: GamingPushMessage): Boolean {
        return gamingMessage.type == GamingPushMessageType.SUBSEQUENT_BONUS
    }

    /**
     * A null parse result or a message of another type falls through to false.
     */
    override fun handle(pushMessage: PushMessage): Boolean = if (isGamingPushMessage(pushMessage) && isEnabled) {
        parseGamingPushMessage(pushMessage)?.takeIf(::canHandleMessageType)
            ?.let(::handleSubsequentBonusPushMessage)
            ?: false
    } else false

    private fun parseSubsequentBonusPushMessage(element: JsonElement?): SubsequentBonusPushMessageData? {
        return GsonFactory.getGsonWithTypeAdapters(gamingBonusPushMessageTypeAdapters).fromJson(
            element,
            SubsequentBonusPushMessageData::class.java
        )
    }

    /**
     * The message contents are not read; only the event type is dispatched.
     */
    private fun handleSubsequentBonusPushMessage(gamingMessage: GamingPushMessage): Boolean {

        UiEventDispatcher(UIEventMessageType.SUBSEQUENT_BONUS_PUSH_MESSAGE_RECEIVED)

        return true
    }

    /**
     * Fixed at true, so the isEnabled check in handle always passes.
     */
    override val isEnabled: Boolean = true
}
