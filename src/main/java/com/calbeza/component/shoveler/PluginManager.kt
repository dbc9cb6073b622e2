package com.calbeza.component.shoveler

import com.calbeza.component.interfaces.ShovelerPlugin

/**
 * The plugins subscribed to shoveler topics, with where each subscription stands: requested on
 * the socket, and confirmed by the shoveler. The app and the socket's thread both use it, one at a
 * time.
 */
class PluginManager {

    /**
     * Sends the subscribe frame of a topic.
     */
    interface Subscriber {
        fun subscribeTo(topic: String)
    }

    private val plugins = LinkedHashMap<ShovelerPlugin, Boolean>()
    private val requested = HashSet<ShovelerPlugin>()

    @Synchronized
    fun subscribe(plugin: ShovelerPlugin) {
        if (!plugins.containsKey(plugin)) {
            plugins[plugin] = false
        }
    }

    @Synchronized
    fun unsubscribe(plugin: ShovelerPlugin) {
        plugins.remove(plugin)
        requested.remove(plugin)
    }

    /**
     * Asks for every topic not yet requested on this connection.
     */
    @Synchronized
    fun subscribeToPluginList(subscriber: Subscriber) {
        plugins.keys.filter { it !in requested }.forEach { plugin ->
            plugin.getTopic()?.let { topic ->
                requested.add(plugin)
                subscriber.subscribeTo(topic)
            }
        }
    }

    @Synchronized
    fun allPluginsSubscribed(): Boolean = plugins.values.all { it }

    /**
     * Marks the plugins of the topic the shoveler confirmed as subscribed.
     */
    @Synchronized
    fun setPluginSubscribedStatus(topic: String?) {
        plugins.keys.filter { it.getTopic() == topic }.forEach { plugins[it] = true }
    }

    /**
     * After the connection is lost, every plugin has to be subscribed again on the next one.
     */
    @Synchronized
    fun resetPluginSubscriberStatus() {
        plugins.keys.forEach { plugins[it] = false }
        requested.clear()
    }

    /**
     * Hands data published on a topic to the plugins of that topic.
     */
    fun dispatchDataToPlugins(response: CommandResponse?) {
        val topic = response?.topic ?: return
        val data = response.ms ?: return
        synchronized(this) { plugins.keys.filter { it.getTopic() == topic } }.forEach { it.sendData(topic, data) }
    }
}
