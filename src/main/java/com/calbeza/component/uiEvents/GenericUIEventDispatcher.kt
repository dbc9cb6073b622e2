package com.calbeza.component.uiEvents

/**
 * Posts a GenericUIEvent of the given type carrying the given model.
 */
object GenericUIEventDispatcher {

    operator fun <T> invoke(eventMessage: UIEventMessageType?, genericUIEventMessage: T?): GenericUIEvent<T> =
        GenericUIEvent(eventMessage, genericUIEventMessage)
}
