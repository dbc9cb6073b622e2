/*
 * Queues UI events for a consumer that drains them on the main thread via hasEvents and getEvent
 * when QueueUpdater.update runs. EventIdsHandler decides whether an event may be added. Parcelable
 * events are saved to a Bundle under indexed keys plus a size entry, and read back by
 * addSavedUIEvents after recreation.
 */
package com.calbeza.component.utilities

import android.annotation.SuppressLint
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UiEventType
import tracking.EventQueueTracker
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

class UiEventQueue(
    private val isReadyToUpdate: UpdateReadiness,
    private val updateQueue: QueueUpdater,
    private val queueName: String
) {
    /**
     * Queues made this way share one key, so two of them must not save into the same Bundle.
     */
    constructor(isReadyToUpdate: UpdateReadiness, updateQueue: QueueUpdater) :
        this(isReadyToUpdate, updateQueue, "UnnamedQueue")

    interface QueueUpdater { fun update() }
    interface UpdateReadiness { fun isReadyToUpdateQueue(): Boolean }

    /**
     * The key is built from the queue name, so queues with different names can share one Bundle
     * without clashing, and a recreated queue with the same name reads back what was saved.
     */
    private val UIEVENT_QUEUE_KEY = "UIEVENT_QUEUE_KEY-${queueName}"
    private val eventIdsHandler = EventIdsHandler(queueName)

    private val eventQueue = ConcurrentLinkedQueue<UIEvent>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun addSavedUIEvents(savedInstanceState: Bundle) {
        val uiEventsSavedArraySize = savedInstanceState.getInt("${UIEVENT_QUEUE_KEY}_SIZE", eventQueue.size)
        for (i in 0 until uiEventsSavedArraySize) {
            val key = "${UIEVENT_QUEUE_KEY}_${i}"

            // Indices with no stored Parcelable, such as non-Parcelable events skipped on save,
            // are passed over.
            val stored = savedInstanceState.getParcelableCompat<Parcelable>(key)

            if (stored != null) {
                eventQueue.add(stored as UIEvent)
            }

        }
        eventIdsHandler.addSavedHandledIds(savedInstanceState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Filtering runs before the size is written, so dropped events aren't counted.
        filterEventQueue()
        outState.putInt("${UIEVENT_QUEUE_KEY}_SIZE", eventQueue.size)
        eventQueue.forEachIndexed { index, iEvent ->
            if (iEvent is Parcelable) {
                outState.putParcelable("${UIEVENT_QUEUE_KEY}_${index}", iEvent)
            }
        }
        eventIdsHandler.populateEventIdsArray(outState)
    }

    private fun filterEventQueue(){
        eventQueue.forEach { event ->
            if (!event.isAllowedToBeStoredInOnSavedInstanceState()){
                // The id is also removed from the handled ids, so the saved id list matches the
                // saved events.
                eventIdsHandler.removeHandledId(event.uniqueEventId)
                eventQueue.remove(event)
            }
        }
    }

    @SuppressLint("NewApi")
    private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
        // Uses the typed lookup on newer platforms. Otherwise a safe cast turns a mismatched type
        // into null.
        return if (SDK_INT > TIRAMISU) {
            this.getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.getParcelable<Parcelable>(key) as? T
        }
    }

    fun addToEventQueue(event: UIEvent?) {
        // A null event is checked with a null type and id 0 but is never queued.
        val allowedToAdd = eventIdsHandler.addToHandledEvents(event?.uiEventType, event?.uniqueEventId ?: 0L)

        event?.let { EventQueueTracker.onAddToEventQueue(it, allowedToAdd, queueName) }

        if (allowedToAdd && event != null) {
            // An event already in the queue (by equals) is not added twice.
            if (!eventQueue.contains(event)){
                eventQueue.add(event)
            }
        }
        // An update is requested even when nothing was added.
        setQueueReadyToBeUpdated()
    }

    fun addToHandledEvents(eventType: UiEventType?, eventId: Long) {
        eventIdsHandler.addToHandledEvents(eventType, eventId)
    }
    fun getHandledEventIds() = eventIdsHandler.getHandledEventIds()
    /**
     * Throws on an empty queue, so check hasEvents first.
     */
    fun getEvent(): UIEvent = eventQueue.remove()
    fun hasEvents() = !eventQueue.isEmpty()
    fun reKickEvent(uniqueEventId: Long) = eventIdsHandler.reKickEvent(uniqueEventId)

    fun setQueueReadyToBeUpdated() {
        // Posted to the main looper, so the readiness check and update run later on the main
        // thread whichever thread called this.
        mainHandler.post {
            if (isReadyToUpdate.isReadyToUpdateQueue()) {
                updateQueue.update()
            }
        }
    }
}
