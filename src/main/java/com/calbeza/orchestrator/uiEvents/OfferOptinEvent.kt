package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The answer of an offer opt-in, with the opt-in result as payload. Creating the event posts it on
 * the component event bus.
 */
class OfferOptinEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = OfferOptinEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): OfferOptinEvent<Any?> = OfferOptinEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): OfferOptinEvent<T> = OfferOptinEvent(uiEventType, data)
    }
}
