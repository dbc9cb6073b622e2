package com.calbeza.component.uiEvents

/**
 * An event of the given type carrying a typed payload. Creating the event posts it on the
 * component event bus.
 */
class TypedUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): TypedUIEvent<Any?> = TypedUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): TypedUIEvent<T> = TypedUIEvent(uiEventType, data)
    }
}
