package events

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the prize drops with an optional payload. Creating the event posts it on the
 * component event bus.
 */
class PrizeDropsEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): PrizeDropsEvent<Any?> = PrizeDropsEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): PrizeDropsEvent<T> = PrizeDropsEvent(uiEventType, data)
    }
}
