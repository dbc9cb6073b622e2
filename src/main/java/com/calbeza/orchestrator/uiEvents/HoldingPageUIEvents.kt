package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.feeds.AuxiliaryData
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Asks for the version-update page: the apps to update (package name and store address) as
 * payload, and the message to show. Creating the event posts it on the component event bus.
 */
class HoldingPageUIEvents(
    uiEventType: UIEventMessageType,
    apps: List<AuxiliaryData>?,
    val message: String?
) : UIEventMessageImpl<List<AuxiliaryData>>(uiEventType, apps) {

    init {
        post()
    }

    companion object {
        val TAG: String = HoldingPageUIEvents::class.java.canonicalName!!
    }
}
