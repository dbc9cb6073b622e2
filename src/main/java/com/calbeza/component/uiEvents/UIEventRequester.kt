package com.calbeza.component.uiEvents

/**
 * Asks the event cache and the providers for their data again (EVENT_CACHE_REQUEST_DATA): all of
 * it, or only the events cached under the given key. Creating the event posts it on the component
 * event bus.
 */
class UIEventRequester private constructor(uiEventType: UIEventMessageType?, private val requestedKey: String?) :
    UIEventMessageImpl<String?>(uiEventType, requestedKey) {

    init {
        post()
    }

    /**
     * Whether this request covers the events of the given type: a request without key covers all.
     */
    fun isForEventType(eventType: UIEventMessageType): Boolean =
        requestedKey == null || requestedKey == eventType.toString()

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventRequester = UIEventRequester(uiEventType, null)

        operator fun invoke(uiEventType: UIEventMessageType?, requestedKey: String?): UIEventRequester =
            UIEventRequester(uiEventType, requestedKey)
    }
}
