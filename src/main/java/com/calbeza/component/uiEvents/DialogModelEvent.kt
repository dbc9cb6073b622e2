package com.calbeza.component.uiEvents

/**
 * An event of the given type carrying a dialog or page model. Creating the event posts it on the
 * component event bus.
 */
class DialogModelEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): DialogModelEvent<Any?> = DialogModelEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): DialogModelEvent<T> = DialogModelEvent(uiEventType, data)
    }
}
