/*
 * A listener-set event that discards its event time and flag; invoke only casts the listener.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class SeekAction implements ListenerSet.Event {
    public SeekAction(PlaybackEventListener.EventTime ignoredEventTime, boolean ignoredFlag) {}

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
