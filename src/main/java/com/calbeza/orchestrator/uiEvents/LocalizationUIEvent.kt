package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The localized strings arrived (APP_LOCALIZATION_CONTENT) with the strings feed as payload. Creating the event posts it on the component event bus.
 */
class LocalizationUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = LocalizationUIEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): LocalizationUIEvent<Any?> = LocalizationUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): LocalizationUIEvent<T> = LocalizationUIEvent(uiEventType, data)
    }
}
