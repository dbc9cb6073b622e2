package app.callbacks;

import util.EventDispatcher;

public final class DiscontinuityAction implements EventDispatcher.Event {
    /**
     * None of the arguments is stored.
     */
    public DiscontinuityAction(PlaybackEventListener.EventTime ignoredEventTime, boolean ignoredOldPositionDiscontinuity, int ignoredReason) {}

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
