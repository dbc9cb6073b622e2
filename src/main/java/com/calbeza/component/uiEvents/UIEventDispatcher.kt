package com.calbeza.component.uiEvents

/**
 * An event of the given type carrying an optional payload (a model, a Bundle, a value). Creating
 * the event posts it on the component event bus.
 */
class UIEventDispatcher<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventDispatcher<Any?> = UIEventDispatcher(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): UIEventDispatcher<T> = UIEventDispatcher(uiEventType, data)
    }
}
