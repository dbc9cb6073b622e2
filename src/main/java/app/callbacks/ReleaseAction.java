/*
 * A listener-set event that stores two values and a kind. It ignores the event time, and invoke
 * reads neither stored value.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class ReleaseAction implements ListenerSet.Event {
    public final Object first;
    public final Object second;
    public final int kind;

    public ReleaseAction(PlaybackEventListener.EventTime ignoredEventTime, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        // Both branches only cast the listener, so kind has no effect on the outcome.
        switch (kind) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).getClass();
                return;
        }
    }
}
