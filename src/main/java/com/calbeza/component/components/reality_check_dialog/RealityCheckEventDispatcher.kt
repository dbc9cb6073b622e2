package com.calbeza.component.components.reality_check_dialog

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A reality-check outcome (the details after continue, or the failure bundle) for the reality-check
 * dialog. Creating the event posts it on the component event bus.
 */
class RealityCheckEventDispatcher<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): RealityCheckEventDispatcher<T> = RealityCheckEventDispatcher(uiEventType, data)
    }
}
