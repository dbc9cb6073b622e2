package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The core content feed arrived (CORE_CONTENT_FEED_API) with the content as payload. Creating the event posts it on the component event bus.
 */
open class CoreContentEvent<T>(uiEventType: UIEventMessageType, data: T? = null) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = CoreContentEvent::class.java.canonicalName!!
    }
}
