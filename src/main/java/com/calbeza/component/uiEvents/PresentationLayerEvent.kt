package com.calbeza.component.uiEvents

import android.os.Bundle

/**
 * An event of the given type carrying an optional Bundle of parameters. Creating the event posts
 * it on the component event bus.
 */
class PresentationLayerEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): PresentationLayerEvent<Any?> = PresentationLayerEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): PresentationLayerEvent<T> = PresentationLayerEvent(uiEventType, data)

        /**
         * For a module with no presentation layer of its own: the callback posts the event type it
         * is given with these arguments, which the activity hands to its presentation layer.
         */
        fun getPresentationLayerCallback(bundle: Bundle?): (UIEventMessageType) -> PresentationLayerEvent<Bundle> =
            { type -> PresentationLayerEvent(type, bundle) }
    }
}
