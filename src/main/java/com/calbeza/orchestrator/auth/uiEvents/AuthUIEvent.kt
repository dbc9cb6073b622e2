package com.calbeza.orchestrator.auth.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import errors.AuthenticationError

/**
 * A step of the auth flow (loading done, notifications required / complete / logout), with the
 * error it ended with, if any. Creating the event posts it on the event bus.
 */
class AuthUIEvent private constructor(uiEventType: UIEventMessageType?, val error: AuthenticationError?) :
    UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): AuthUIEvent = AuthUIEvent(uiEventType, null)

        operator fun invoke(uiEventType: UIEventMessageType?, error: AuthenticationError?): AuthUIEvent = AuthUIEvent(uiEventType, error)
    }
}
