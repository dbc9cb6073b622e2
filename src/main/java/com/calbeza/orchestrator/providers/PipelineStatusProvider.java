/*
 * Tracks whether the app startup pipeline has finished, and lets callers wait for its next
 * completion. The subscriber queues PipelineStatusEvent messages. handleIncomingEvents() turns
 * started and successful-completion events into a new flag value, followed by an
 * APP_STARTUP_PIPELINE_STATUS_UPDATE broadcast. pipelineCompletedLock guards the flag, and a
 * callback given to requestPipelineReinitialisation() fires once, on the next move to completed.
 */
package com.calbeza.orchestrator.providers;

import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.ParamUIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.PipelineStatusEvent;
import org.greenrobot.eventbus.Subscribe;

public final class PipelineStatusProvider extends BaseEventProvider {

    /**
     * Pending one-shot callback; null when nobody is waiting for completion.
     */
    private PipelineCompletionCallback pipelineCompletionCallback;
    /**
     * The flag BaseEventProvider checks through the pipeline status provider before retry and
     * pipeline-update events may post cached events.
     */
    private boolean pipelineHasCompleted;

    private final Object pipelineCompletedLock = new Object();

    // ----------------------------------------------------------------------------------------------
    // Initialisation and Events
    // ----------------------------------------------------------------------------------------------

    public PipelineStatusProvider() {
        super();
        // Registers in the constructor, so pipeline events are queued from creation onward with no
        // separate init step.
        register();
    }

    // ----------------------------------------------------------------------------------------------
    // Event Handling
    // ----------------------------------------------------------------------------------------------

    @Override
    public void handleIncomingEvents() {

        while (hasUIEvents()) {

            UIEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case APP_STARTUP_PIPELINE_STATUS_STARTED:
                    // Sets the flag before announcing the update, so providers reacting to
                    // APP_STARTUP_PIPELINE_STATUS_UPDATE see the new value. Resetting to false
                    // makes the base handler skip cache posting.
                    setPipelineCompleted(false);
                    ParamUIEvent.Companion.invoke(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_UPDATE);
                    break;
                case APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION:
                    // Setting true here also runs any pending reinitialisation callback before the
                    // update is announced.
                    setPipelineCompleted(true);
                    ParamUIEvent.Companion.invoke(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_UPDATE);
                    break;
            }

            handleIncomingEvents(uiEvent);
        }
    }

    public boolean hasPipelineCompleted() {

        synchronized (pipelineCompletedLock) {
            return pipelineHasCompleted;
        }
    }

    @Subscribe
    public void handlePipelineCompletedEvent(final PipelineStatusEvent pipelineStatusEvent) {
        addToUIEventQueue(pipelineStatusEvent);
    }

    public void requestPipelineReinitialisation(final PipelineCompletionCallback pipelineCompletionCallback) {

        // A later call replaces any callback that has not fired yet.
        this.pipelineCompletionCallback = pipelineCompletionCallback;

        // Reset the pipeline completed status to false
        setPipelineCompleted(false);

        // Start the application restart sequence
        ServiceMessageType.send(ServiceMessageType.SERVICE_EVENT_START_APPLICATION_RESTART_SEQUENCE);
    }

    // ----------------------------------------------------------------------------------------------
    // Helper Methods
    // ----------------------------------------------------------------------------------------------

    public synchronized void setPipelineCompleted(boolean pipelineStatus) {
        synchronized (pipelineCompletedLock) {

            pipelineHasCompleted = pipelineStatus;

            // Fires only when the status is set to true, clearing the callback before it runs so
            // it runs at most once.
            if (pipelineCompletionCallback != null && pipelineStatus) {

                // The callback runs while pipelineCompletedLock is still held, so it must not wait
                // on another thread that calls hasPipelineCompleted().
                PipelineCompletionCallback callback = pipelineCompletionCallback;
                pipelineCompletionCallback = null;
                callback.pipelineCompleted();
            }
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    // ----------------------------------------------------------------------------------------------
    // Inner Classes and Interfaces
    // ----------------------------------------------------------------------------------------------

    public interface PipelineCompletionCallback {
        void pipelineCompleted();
    }
}
