package com.calbeza.component.uiEvents

/**
 * An event of the given type with an optional payload, taken by the home page providers. Creating
 * the event posts it on the component event bus.
 */
class UiEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UiEvent<Any?> = UiEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): UiEvent<T> = UiEvent(uiEventType, data)
    }
}
