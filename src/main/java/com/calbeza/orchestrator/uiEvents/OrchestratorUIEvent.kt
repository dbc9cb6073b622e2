package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An orchestrator result for the components, such as the currency format (CURRENCY_FORMATTING_CONFIG_API). Creating the event posts it on the component event bus.
 */
class OrchestratorUIEvent<T>(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = OrchestratorUIEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): OrchestratorUIEvent<Any?> = OrchestratorUIEvent(uiEventType, null)
    }
}
