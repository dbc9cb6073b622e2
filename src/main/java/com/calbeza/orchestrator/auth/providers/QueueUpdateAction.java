/*
 * Performs a UiEventQueue update by calling its target's no-argument handleIncomingEvents; kind
 * chooses the cast in the same way as QueueReadyCondition.
 */
package com.calbeza.orchestrator.auth.providers;

import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.providers.BaseEventProvider;

public final class QueueUpdateAction implements UiEventQueue.QueueUpdater {
    public final /* synthetic */ int kind;
    public final /* synthetic */ EventConsumer target;

    public /* synthetic */ QueueUpdateAction(EventConsumer eventConsumer, int value) {
        this.kind = value;
        this.target = eventConsumer;
    }

    /**
     * A mismatched kind and target throws ClassCastException here, when the update runs, not at
     * construction.
     */
    public final void update() {
        int kind = this.kind;
        EventConsumer eventConsumer = this.target;
        // kind 0 targets an EventQueueProvider, any other kind a BaseEventProvider
        switch (kind) {
            case 0: {
                ((EventQueueProvider)eventConsumer).handleIncomingEvents();
                return;
            }
            default: {
                ((BaseEventProvider)eventConsumer).handleIncomingEvents();
                return;
            }
        }
    }
}
