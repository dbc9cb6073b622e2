package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The answer of the country-allowed check: COUNTRY_ALLOWED_API with the feed, or COUNTRY_ALLOWED_API_FAILURE. Creating the event posts it on the component event bus.
 */
class CountryAllowedEvent<T>(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = CountryAllowedEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): CountryAllowedEvent<Any?> = CountryAllowedEvent(uiEventType, null)
    }
}
