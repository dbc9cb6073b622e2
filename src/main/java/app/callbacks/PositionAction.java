/*
 * A listener-set event that forwards an event time and two numbers to onDroppedFrames. The fourth
 * constructor argument is discarded.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class PositionAction implements ListenerSet.Event {
    public final PlaybackEventListener.EventTime eventTime;
    public final int index;
    public final long positionUs;

    public PositionAction(PlaybackEventListener.EventTime eventTime,
                          int index,
                          long positionUs,
                          long ignoredElapsedMs) {
        this.eventTime = eventTime;
        this.index = index;
        this.positionUs = positionUs;
    }

    /**
     * index becomes the dropped-frame count and positionUs the elapsed time. For example, index 3
     * and positionUs 120 call onDroppedFrames(eventTime, 3, 120).
     */
    @Override
    public void invoke(Object listener) {
        PlaybackEventListener typedListener = (PlaybackEventListener) listener;
        int dropped = index;
        long elapsed = positionUs;
        typedListener.onDroppedFrames(eventTime, dropped, elapsed);
    }
}
