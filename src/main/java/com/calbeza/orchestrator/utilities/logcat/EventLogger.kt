/*
 * Each public hook passes a fixed action label and the event to one private log method, which
 * checks the shared logcat flag on every call; until LogcatProvider.initialise sees a debuggable
 * build, that flag stays false and nothing is written.
 */
package com.calbeza.orchestrator.utilities.logcat

import android.util.Log
import com.calbeza.component.interfaces.UIEvent

/**
 * Logs what the event cache does with each event, when the EventCache logcat feature is on.
 */
object EventLogger {

    private const val TAG = "EventCache"

    @JvmStatic
    fun onCacheMessage(event: UIEvent) = log("cache", event)

    @JvmStatic
    fun onPutToCache(event: UIEvent) = log("put to cache", event)

    @JvmStatic
    fun onPersist(event: UIEvent) = log("persist", event)

    @JvmStatic
    fun onPostEventSuppressed(event: UIEvent) = log("post suppressed (already handled)", event)

    @JvmStatic
    fun onGotPersisted(event: UIEvent) = log("got persisted", event)

    @JvmStatic
    fun onGotFromCache(event: UIEvent) = log("got from cache", event)

    private fun log(action: String, event: UIEvent) {
        if (LogcatProvider.Features.EventCache.isEnabled()) {
            // The type, unique id and cache tag together let one event be followed through its
            // cache steps.
            Log.d(TAG, "$action ${event.uiEventType} ${event.uniqueEventId} ${event.uiEventCacheTag}")
        }
    }
}
