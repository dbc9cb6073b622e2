package events

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Signals a change of the given type. Creating the event posts it on the component event bus.
 */
class UIEventSignal<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventSignal<Any?> = UIEventSignal(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): UIEventSignal<T> = UIEventSignal(uiEventType, data)
    }
}
