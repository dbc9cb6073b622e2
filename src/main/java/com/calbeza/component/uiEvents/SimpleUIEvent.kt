package com.calbeza.component.uiEvents

/**
 * An event of the given type without payload. Creating the event posts it on the component event
 * bus.
 */
class SimpleUIEvent private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): SimpleUIEvent = SimpleUIEvent(uiEventType)
    }
}
