package com.calbeza.component.components.free_spins

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A free-spins result (FREESPINS_ELIGIBILITY_API) with the service's answer as payload. Creating
 * the event posts it on the component event bus.
 */
class FreeSpinsEventDispatcher<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): FreeSpinsEventDispatcher<T> = FreeSpinsEventDispatcher(uiEventType, data)
    }
}
