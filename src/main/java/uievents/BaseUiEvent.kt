package uievents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the given type with an optional payload, taken by the splash screen. Creating the
 * event posts it on the component event bus.
 */
class BaseUiEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): BaseUiEvent<Any?> = BaseUiEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): BaseUiEvent<T> = BaseUiEvent(uiEventType, data)
    }
}
