package com.calbeza.component.uiEvents

import android.os.Bundle

/**
 * An event of the given type carrying an optional Bundle of parameters. Creating the event posts
 * it on the component event bus.
 */
class UIEventDispatcher3<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventDispatcher3<Any?> = UIEventDispatcher3(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): UIEventDispatcher3<T> = UIEventDispatcher3(uiEventType, data)

        /**
         * For a module with no presentation layer of its own: the callback posts the event type it
         * is given with these arguments, which the activity hands to its presentation layer.
         */
        fun getPresentationLayerCallback(bundle: Bundle?): (UIEventMessageType) -> UIEventDispatcher3<Bundle> =
            { type -> UIEventDispatcher3(type, bundle) }
    }
}
