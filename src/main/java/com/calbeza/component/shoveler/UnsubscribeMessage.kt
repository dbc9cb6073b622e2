package com.calbeza.component.shoveler

import com.google.gson.JsonObject

/**
 * The frame ending the subscription to a topic.
 */
class UnsubscribeMessage(private val topic: String?) {

    fun build(): String = JsonObject().apply {
        addProperty("command", CommandType.UNSUBSCRIBE.value)
        addProperty("topic", topic)
    }.toString()
}
