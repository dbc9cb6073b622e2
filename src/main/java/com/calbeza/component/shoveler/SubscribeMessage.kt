package com.calbeza.component.shoveler

import com.google.gson.JsonObject

/**
 * The frame asking the shoveler for the data of a topic.
 */
class SubscribeMessage(private val topic: String?) {

    fun build(): String = JsonObject().apply {
        addProperty("command", CommandType.SUBSCRIBE.value)
        addProperty("topic", topic)
    }.toString()
}
