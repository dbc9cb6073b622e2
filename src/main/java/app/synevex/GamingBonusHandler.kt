/*
 * Passes the data of a GAMING_BONUS gaming push message to the bonus dialog provider. handle
 * filters by topic, GM= prefix and the enabled flag, then parses the outer message through the
 * base class and checks its type. It then parses messageData into GamingBonusPushMessageData and
 * returns whatever handleBonusType returns.
 */
package app.synevex

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import com.calbeza.component.utilities.GsonFactory
import com.google.gson.internal.bind.JsonTreeReader

/**
 * Handles gaming push messages of type GAMING_BONUS.
 *
 */
class GamingBonusHandler : GamingPushMessageHandler() {

    override val isEnabled: Boolean
        get() {
            return true
        }

    override fun handle(pushMessage: PushMessage): Boolean {
        var result = false
        if (isGamingPushMessage(pushMessage) && isEnabled) {
            val gamingMessage = parseGamingPushMessage(pushMessage)
            // The outer parse reads only the JSON between GM= and the next semicolon; for
            // GM={...}; the braces and their content are parsed.
            if (gamingMessage != null && canHandleMessageType(gamingMessage)) {
                result = handleGamingBonusPushMessage(gamingMessage)
            }
        }
        return result
    }

    override fun canHandleMessageType(gamingMessage: GamingPushMessage): Boolean {
        return gamingMessage.type == GamingPushMessageType.GAMING_BONUS
    }

    private fun handleGamingBonusPushMessage(gamingMessage: GamingPushMessage): Boolean {
        var result = false
        // Null message data, or data that parses to null, leaves the result false. If
        // bonusDialogProvider is null, the result is false.
        gamingMessage.messageData?.let { messageData ->
            parseGamingBonusPushMessage(messageData)?.let { bonusPushMessageData ->
                result = AppDepComponent.componentDep.bonusDialogProvider?.handleBonusType(
                    bonusPushMessageData
                ) ?: false
            }
        }
        return result
    }

    private fun parseGamingBonusPushMessage(messageData: com.google.gson.JsonElement?): GamingBonusPushMessageData? {
        // The bonus adapters map the numeric messageType to a BonusDialogType. JsonTreeReader
        // reads the already-parsed element directly, without turning it back into a string.
        val gson =
            GsonFactory.getGsonWithTypeAdapters(gamingBonusPushMessageTypeAdapters)
        return messageData?.let {
            gson.fromJson(
                JsonTreeReader(messageData),
                GamingBonusPushMessageData::class.java
            )
        }
    }
}
