package events

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the application lifecycle (APP_FOREGROUNDED, APP_BACKGROUNDED). Creating the event
 * posts it on the component event bus.
 */
class AppEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): AppEvent<Any?> = AppEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): AppEvent<T> = AppEvent(uiEventType, data)
    }
}
