package com.calbeza.orchestrator.interfaces

import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.uiEvents.LocalizationUIEvent

/**
 * Keeps the localized strings: asked by the event cache to refresh them, fed by their feed's event.
 */
interface UpdateProvider {
    fun <T> sendUpdateIfRequired(event: LocalizationUIEvent<T>?, uiEventMessageType: UIEventMessageType, sendUpdateNow: Boolean)
    fun onEventMessage(event: LocalizationUIEvent<Any>)
}
