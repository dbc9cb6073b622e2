package com.calbeza.component.uiEvents

/**
 * An event of the given type with an optional parameter, taken by the providers. Creating the
 * event posts it on the component event bus.
 */
class ParamUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): ParamUIEvent<Any?> = ParamUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): ParamUIEvent<T> = ParamUIEvent(uiEventType, data)
    }
}
