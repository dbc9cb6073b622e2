package com.calbeza.orchestrator.auth.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Tells the auth module's event queues they may update now. Creating the event posts it on the
 * event bus.
 */
class QueueReadyEvent private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): QueueReadyEvent = QueueReadyEvent(uiEventType)
    }
}
