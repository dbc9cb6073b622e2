package com.calbeza.component.shoveler

import com.google.gson.JsonObject

/**
 * The frame asking the shoveler to close the connection.
 */
class KillMessage {

    fun build(): String = JsonObject().apply {
        addProperty("command", CommandType.KILL.value)
    }.toString()
}
