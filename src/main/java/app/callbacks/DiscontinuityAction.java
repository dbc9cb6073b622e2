/*
 * A listener-set event that drops all of its constructor arguments; invoke only casts the
 * listener.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class DiscontinuityAction implements ListenerSet.Event {
    public DiscontinuityAction(PlaybackEventListener.EventTime ignoredEventTime, boolean ignoredOldPositionDiscontinuity, int ignoredReason) {}

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
