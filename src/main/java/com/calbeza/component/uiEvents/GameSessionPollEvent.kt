package com.calbeza.component.uiEvents

/**
 * A result of the gaming session requests (start, check, poll), with its payload. Creating the
 * event posts it on the component event bus.
 */
class GameSessionPollEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = GameSessionPollEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): GameSessionPollEvent<Any?> = GameSessionPollEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): GameSessionPollEvent<T> = GameSessionPollEvent(uiEventType, data)
    }
}
