package observers

import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Hears of every event the event cache takes, by type and id.
 */
interface EventListener {
    fun onEvent(eventMessageType: UIEventMessageType?, uniqueEventId: Long)
}
