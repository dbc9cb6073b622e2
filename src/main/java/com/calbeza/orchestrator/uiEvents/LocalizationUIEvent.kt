package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The localized strings arrived (APP_LOCALIZATION_CONTENT) with the strings feed as payload. Creating the event posts it on the component event bus.
 */
open class LocalizationUIEvent<T>(uiEventType: UIEventMessageType, data: T? = null) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = LocalizationUIEvent::class.java.canonicalName!!
    }
}
