package events

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A result of a request, with its data object as payload. Creating the event posts it on the
 * component event bus.
 */
class DataObjectEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): DataObjectEvent<Any?> = DataObjectEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): DataObjectEvent<T> = DataObjectEvent(uiEventType, data)
    }
}
