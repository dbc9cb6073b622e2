/*
 * Tells a UiEventQueue whether it may update by asking its target whether the app is in the
 * foreground; kind decides which class the target is cast to.
 */
package com.calbeza.orchestrator.auth.providers;

import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.providers.BaseEventProvider;

public final class QueueReadyCondition implements UiEventQueue.UpdateReadiness {
    public final /* synthetic */ int kind;
    public final /* synthetic */ EventConsumer target;

    public /* synthetic */ QueueReadyCondition(EventConsumer eventConsumer, int value) {
        this.kind = value;
        this.target = eventConsumer;
    }

    /**
     * If kind and target do not match, this throws ClassCastException. Examples are kind 0 with a
     * target that is not an EventQueueProvider, or any other kind with a target that is not a
     * BaseEventProvider.
     */
    public final boolean isReadyToUpdateQueue() {
        int kind = this.kind;
        EventConsumer eventConsumer = this.target;
        // kind 0 targets an EventQueueProvider, any other kind a BaseEventProvider
        switch (kind) {
            case 0: {
                return ((EventQueueProvider)eventConsumer).isAppInForeground();
            }
            default: {
                return ((BaseEventProvider)eventConsumer).isAppInForeground();
            }
        }
    }
}
