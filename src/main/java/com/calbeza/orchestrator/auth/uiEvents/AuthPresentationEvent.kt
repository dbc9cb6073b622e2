package com.calbeza.orchestrator.auth.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The app went to the background or came to the foreground (and whether from the background).
 * Creating the event posts it on the event bus.
 */
class AuthPresentationEvent private constructor(uiEventType: UIEventMessageType?, val fromBackground: Boolean) :
    UIEventMessageImpl<Boolean>(uiEventType, fromBackground) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): AuthPresentationEvent = AuthPresentationEvent(uiEventType, false)

        operator fun invoke(uiEventType: UIEventMessageType?, fromBackground: Boolean): AuthPresentationEvent =
            AuthPresentationEvent(uiEventType, fromBackground)
    }
}
