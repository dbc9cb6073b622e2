package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The core content feed arrived (CORE_CONTENT_FEED_API) with the content as payload. Creating the event posts it on the component event bus.
 */
class CoreContentEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = CoreContentEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): CoreContentEvent<Any?> = CoreContentEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): CoreContentEvent<T> = CoreContentEvent(uiEventType, data)
    }
}
