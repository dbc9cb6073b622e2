package com.calbeza.component.components.session_header

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event for the session headers (e.g. SESSION_HEADER_REMOVE). Creating the event posts it on
 * the component event bus.
 */
class SessionHeaderDispatcher private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): SessionHeaderDispatcher = SessionHeaderDispatcher(uiEventType)
    }
}
