package com.calbeza.component.uiEvents

/**
 * A message of the given type with an optional payload, taken by the screens. Creating the event
 * posts it on the component event bus.
 */
class UiEventMessage<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UiEventMessage<Any?> = UiEventMessage(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): UiEventMessage<T> = UiEventMessage(uiEventType, data)
    }
}
