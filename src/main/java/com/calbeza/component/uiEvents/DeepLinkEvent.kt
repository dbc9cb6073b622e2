package com.calbeza.component.uiEvents

/**
 * Asks for the pending deep link to be handled (HANDLE_DEEPLINK). Creating the event posts it on
 * the component event bus.
 */
class DeepLinkEvent private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): DeepLinkEvent = DeepLinkEvent(uiEventType)
    }
}
