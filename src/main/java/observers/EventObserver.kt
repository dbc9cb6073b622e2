/*
 * The listeners are kept in a copy-on-write list. So they can be added or removed from other
 * threads, or from inside onEvent, while a notification is running.
 */
package observers

import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its registered listeners of each event the event cache takes.
 */
class EventObserver {

    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun registerListener(listener: EventListener) {
        // addIfAbsent keeps one entry per listener, so registering twice does not cause double
        // calls.
        listeners.addIfAbsent(listener)
    }

    fun unregisterListener(listener: EventListener) {
        listeners.remove(listener)
    }

    fun notifyListeners(eventMessageType: UIEventMessageType?, uniqueEventId: Long) {
        listeners.forEach { it.onEvent(eventMessageType, uniqueEventId) }
    }
}
