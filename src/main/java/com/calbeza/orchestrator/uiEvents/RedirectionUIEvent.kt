package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.auth.managers.SessionRequestHandler

/**
 * Asks for the domain-redirection check during a login; the callback is told the outcome (the
 * user, or the error that ended the check). Creating the event posts it on the component event bus.
 */
class RedirectionUIEvent private constructor(uiEventType: UIEventMessageType?, val callback: SessionRequestHandler.LoginResultCallback?) :
    UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, callback: SessionRequestHandler.LoginResultCallback?): RedirectionUIEvent =
            RedirectionUIEvent(uiEventType, callback)
    }
}
