package app.synevex

import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import com.google.gson.annotations.SerializedName

/**
 * A gaming push message: its type and the message data, which is parsed separately.
 */

data class GamingPushMessage(
    val type: GamingPushMessageType,
    @SerializedName("message") val messageData: com.google.gson.JsonElement?
)
