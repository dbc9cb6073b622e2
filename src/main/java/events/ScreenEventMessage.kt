package events

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Tells the screens that their data of the given type changed. Creating the event posts it on the
 * component event bus.
 */
class ScreenEventMessage private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): ScreenEventMessage = ScreenEventMessage(uiEventType)
    }
}
