package app.synevex

import com.calbeza.component.components.bonus_dialog.BonusDialogType
import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.components.websocket.push_message.PushMessageTopic
import com.calbeza.component.utilities.GsonFactory

/**
 * Base class for gaming push handlers. It parses the gaming message type and message data;
 * the concrete handler decides whether it can handle the message type.
 */
abstract class GamingPushMessageHandler : PushMessageHandler {

    /**
     * The JSON payload lies after the first "GM=" and before the next ";", e.g. "GM={...};rest"
     * gives "{...}", so the payload itself must not contain ";".
     */
    private val gamingPushMessageSeparator = "GM="
    private val gamingPushMessageTail = ";"

    /**
     * The type adapters for parsing the gaming message itself (none: its type is read by name).
     */
    protected val gamingPushMessageTypeAdapters: Map<Class<*>, Any>? = null

    /**
     * The type adapters for parsing bonus message data, whose dialog type comes as a number.
     */
    protected val gamingBonusPushMessageTypeAdapters: Map<Class<*>, Any> =
        mapOf(BonusDialogType::class.java to BonusDialogTypeAdapter())

    abstract val isEnabled: Boolean
    abstract override fun handle(pushMessage: PushMessage): Boolean
    abstract fun canHandleMessageType(gamingMessage: GamingPushMessage): Boolean

    fun isGamingPushMessage(message: PushMessage): Boolean {
        // Both the Gaming topic and the "GM=" prefix are required before parsing is attempted.
        return message.topic == PushMessageTopic.Gaming.topic && message.message.startsWith(gamingPushMessageSeparator)
    }

    fun parseGamingPushMessage(pushMessage: PushMessage): GamingPushMessage? {
        // If no ";" follows, substringBefore keeps the whole remainder as the payload.
        val jsonParseString =
            pushMessage.message.substringAfter(gamingPushMessageSeparator).substringBefore(
                gamingPushMessageTail
            )
        val gson = GsonFactory.getGsonWithTypeAdapters(gamingPushMessageTypeAdapters)
        return gson.fromJson(
            jsonParseString,
            GamingPushMessage::class.java
        )
    }
}
