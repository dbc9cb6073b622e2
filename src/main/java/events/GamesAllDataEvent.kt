package events

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The games/all feed arrived (or failed), with the data as payload. Creating the event posts it on
 * the component event bus.
 */
class GamesAllDataEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = GamesAllDataEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): GamesAllDataEvent<Any?> = GamesAllDataEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): GamesAllDataEvent<T> = GamesAllDataEvent(uiEventType, data)
    }
}
