package com.calbeza.component.uiEvents

/**
 * A message of the given type with an optional payload. Creating the event posts it on the
 * component event bus.
 */
class UIEventMessage<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventMessage<Any?> = UIEventMessage(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): UIEventMessage<T> = UIEventMessage(uiEventType, data)
    }
}
