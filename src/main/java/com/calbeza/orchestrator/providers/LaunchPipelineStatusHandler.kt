/*
 * Tracks the game launch pipeline from PipelineStatusEvents on the event bus. onEventMessage
 * queues them and handleIncomingEvents drains them. Each start or completion event updates three
 * flags under one lock and raises GAME_LAUNCH_PIPELINE_STATUS_UPDATE. Other threads read the flags
 * through getters that take the same lock.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.uiEvents.PipelineStatusEvent
import org.greenrobot.eventbus.Subscribe

class LaunchPipelineStatusHandler : BaseEventProvider() {

    private var pipelineHasCompleted = false
    private var pipelineRunning = false
    private var pipelineSuccessful = false
    private val pipelineCompletedLock = Any()

    init {
        register()
    }

    @Synchronized
    private fun setPipelineCompleted(success: Boolean) {
        synchronized(pipelineCompletedLock) {
            // After completion, running is false and completed is true. Success keeps this result
            // until the next completion.
            pipelineRunning = false
            pipelineHasCompleted = true
            pipelineSuccessful = success
        }
    }

    @Synchronized
    private fun setPipelineRunning() {
        synchronized(pipelineCompletedLock) {
            // Starting clears completed but leaves pipelineSuccessful at the previous run's value,
            // so check hasPipelineCompleted before wasPipelineSuccessful.
            pipelineRunning = true
            pipelineHasCompleted = false
        }
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_STARTED -> {
                    setPipelineRunning()
                    ParamUIEvent(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_UPDATE)
                }
                UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_COMPLETION -> {
                    // The cast requires completion events to be PipelineStatusEvent instances.
                    setPipelineCompleted((uiEvent as PipelineStatusEvent<*>).successfulPipeline())
                    ParamUIEvent(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_UPDATE)
                }
                else -> {}
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(event: PipelineStatusEvent<*>) = addToUIEventQueue(event)

    fun hasPipelineCompleted() = synchronized(pipelineCompletedLock) { pipelineHasCompleted }

    fun wasPipelineSuccessful() = synchronized(pipelineCompletedLock) { pipelineSuccessful }

    fun isPipelineRunning() = synchronized(pipelineCompletedLock) { pipelineRunning }

    override fun isShutdownRequired(): Boolean = true
}
