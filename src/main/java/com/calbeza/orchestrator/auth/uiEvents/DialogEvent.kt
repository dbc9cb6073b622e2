package com.calbeza.orchestrator.auth.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event for the auth dialogs that are showing (such as DIALOG_PRIORITY_CHANGED). Creating the
 * event posts it on the event bus.
 */
class DialogEvent private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): DialogEvent = DialogEvent(uiEventType)
    }
}
