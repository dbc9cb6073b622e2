package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The feature toggles arrived (FEATURES_ENABLED_LIST_API) with the features feed as payload.
 * Creating the event posts it on the component event bus.
 */
open class FeaturesEnabledEvent<T>(uiEventType: UIEventMessageType, data: T? = null) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = FeaturesEnabledEvent::class.java.canonicalName!!

        operator fun <T> invoke(uiEventType: UIEventMessageType, data: T?): FeaturesEnabledEvent<T> =
            FeaturesEnabledEvent(uiEventType, data)
    }
}
