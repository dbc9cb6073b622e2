package com.calbeza.component.components.regulatory_toasts

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A toast for the regulatory toast dialog already on screen (ADDITIONAL_REGULATORY_TOAST), its
 * Bundle as payload. Creating the event posts it on the component event bus.
 */
class RegulatoryToastEvents private constructor(uiEventType: UIEventMessageType?, data: Bundle?) : UIEventMessageImpl<Bundle>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, data: Bundle?): RegulatoryToastEvents = RegulatoryToastEvents(uiEventType, data)
    }
}
