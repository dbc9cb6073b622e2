package com.calbeza.component.uiEvents

/**
 * An event of the given type carrying a model of any kind. Creating the event posts it on the
 * component event bus.
 */
class GenericUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): GenericUIEvent<Any?> = GenericUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): GenericUIEvent<T> = GenericUIEvent(uiEventType, data)
    }
}
