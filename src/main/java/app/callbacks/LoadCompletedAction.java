package app.callbacks;

import util.EventDispatcher;

public final class LoadCompletedAction implements EventDispatcher.Event {
    public final Object value;

    /**
     * Keeps value only. The event time and sequence number are not stored.
     */
    public LoadCompletedAction(PlaybackEventListener.EventTime ignoredEventTime,
                               Object value,
                               long ignoredSequenceNumber) {
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
