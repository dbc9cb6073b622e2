package com.calbeza.component.uiEvents

/**
 * An event of the given type carrying a Bundle of parameters. Creating the event posts it on the
 * component event bus.
 */
class BundleUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): BundleUIEvent<Any?> = BundleUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): BundleUIEvent<T> = BundleUIEvent(uiEventType, data)
    }
}
