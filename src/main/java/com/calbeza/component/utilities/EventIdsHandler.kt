package com.calbeza.component.utilities

import android.os.Bundle
import com.calbeza.component.uiEvents.UiEventType

/**
 * Remembers the ids of the events a queue has taken, so that the same event posted again (a
 * sticky post, or the event cache replaying it) is handled once. The ids survive saved instance
 * state, under a key of the queue's name, so that the queue made again reads them back.
 */
class EventIdsHandler(queueName: String) {

    private val EVENT_IDS_KEY = "EVENT_IDS_KEY-$queueName"

    private val handledEventIds = LinkedHashSet<Long>()

    /**
     * Returns true and records the id when it was not handled yet, false when it was.
     */
    @Synchronized
    fun addToHandledEvents(eventType: UiEventType?, eventId: Long): Boolean = handledEventIds.add(eventId)

    @Synchronized
    fun removeHandledId(eventId: Long) {
        handledEventIds.remove(eventId)
    }

    @Synchronized
    fun getHandledEventIds(): List<Long> = handledEventIds.toList()

    /**
     * Forgets a handled id, so that the event is taken again the next time it is posted. Returns
     * whether the id was handled.
     */
    @Synchronized
    fun reKickEvent(eventId: Long): Boolean = handledEventIds.remove(eventId)

    @Synchronized
    fun populateEventIdsArray(outState: Bundle) {
        outState.putLongArray(EVENT_IDS_KEY, handledEventIds.toLongArray())
    }

    @Synchronized
    fun addSavedHandledIds(savedInstanceState: Bundle) {
        savedInstanceState.getLongArray(EVENT_IDS_KEY)?.let { handledEventIds.addAll(it.toList()) }
    }
}
