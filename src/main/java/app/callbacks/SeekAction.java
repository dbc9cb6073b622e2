package app.callbacks;

import util.EventDispatcher;

public final class SeekAction implements EventDispatcher.Event {
    /**
     * Stores neither argument. invoke only checks the listener's type and nullness.
     */
    public SeekAction(PlaybackEventListener.EventTime ignoredEventTime, boolean ignoredFlag) {}

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
