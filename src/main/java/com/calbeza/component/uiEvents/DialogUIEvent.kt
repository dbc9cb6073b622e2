package com.calbeza.component.uiEvents

/**
 * Asks for a dialog to be shown, with its model as payload. Creating the event posts it on the
 * component event bus.
 */
class DialogUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): DialogUIEvent<Any?> = DialogUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): DialogUIEvent<T> = DialogUIEvent(uiEventType, data)
    }
}
