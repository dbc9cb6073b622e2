package app.synevex

import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import jsonannotations.JsonFieldName

/**
 * A gaming push message: its type and the message data, which is parsed separately.
 */

data class GamingPushMessage(
    val type: GamingPushMessageType,
    @JsonFieldName("message") val messageData: com.google.gson.o_2?
)
