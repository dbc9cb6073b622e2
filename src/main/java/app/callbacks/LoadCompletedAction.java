/*
 * A listener-set event that keeps only its second constructor argument. invoke does not read it
 * and only casts the listener.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class LoadCompletedAction implements ListenerSet.Event {
    public final Object value;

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
