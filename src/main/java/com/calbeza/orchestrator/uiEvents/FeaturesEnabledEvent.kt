package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The feature toggles arrived (FEATURES_ENABLED_LIST_API) with the features feed as payload.
 * Creating the event posts it on the component event bus.
 */
class FeaturesEnabledEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = FeaturesEnabledEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): FeaturesEnabledEvent<Any?> = FeaturesEnabledEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): FeaturesEnabledEvent<T> = FeaturesEnabledEvent(uiEventType, data)
    }
}
