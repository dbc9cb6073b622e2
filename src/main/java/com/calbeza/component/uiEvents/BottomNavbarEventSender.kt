package com.calbeza.component.uiEvents

/**
 * An event for the bottom navigation bar (for instance the offers page to show, with its URL).
 * Creating the event posts it on the component event bus.
 */
class BottomNavbarEventSender<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): BottomNavbarEventSender<Any?> = BottomNavbarEventSender(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): BottomNavbarEventSender<T> = BottomNavbarEventSender(uiEventType, data)
    }
}
