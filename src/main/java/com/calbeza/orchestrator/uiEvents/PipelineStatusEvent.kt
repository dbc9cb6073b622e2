package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A state of a pipeline: started or completed. The start-up pipeline completes with its own
 * successful type; a game launch completes with its success as the payload. Creating the event
 * posts it on the component event bus.
 */
class PipelineStatusEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    fun successfulPipeline(): Boolean =
        uiEventType == UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION || data == true

    companion object {
        val TAG: String = PipelineStatusEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): PipelineStatusEvent<Any?> = PipelineStatusEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): PipelineStatusEvent<T> = PipelineStatusEvent(uiEventType, data)
    }
}
