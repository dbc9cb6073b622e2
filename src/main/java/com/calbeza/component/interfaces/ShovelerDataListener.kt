package com.calbeza.component.interfaces

/**
 * Receives the data the shoveler publishes on a subscribed topic.
 */
interface ShovelerDataListener {
    fun sendData(topic: String, data: String)
}
