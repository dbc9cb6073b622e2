package com.calbeza.component.uiEvents

/**
 * Triggers the screen or dialog of the given type. Creating the event posts it on the component
 * event bus.
 */
class UIEventTrigger private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventTrigger = UIEventTrigger(uiEventType)
    }
}
