package com.calbeza.orchestrator.auth.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Asks the auth providers to dismiss their dialogs, then to call the callback. Creating the event
 * posts it on the event bus.
 */
class GenericDismissEvent private constructor(uiEventType: UIEventMessageType?, val callback: GenericDismissCallback?) :
    UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, callback: GenericDismissCallback?): GenericDismissEvent =
            GenericDismissEvent(uiEventType, callback)
    }
}
