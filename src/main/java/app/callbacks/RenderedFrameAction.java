/*
 * A listener-set event carrying DecoderCounters and a kind. Kind 0 only casts the listener, while
 * every other kind forwards the counters to onAudioDisabled.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class RenderedFrameAction implements ListenerSet.Event {
    public final int kind;
    public final androidx.media3.exoplayer.DecoderCounters format;

    public RenderedFrameAction(PlaybackEventListener.EventTime ignoredEventTime, androidx.media3.exoplayer.DecoderCounters format, int kind) {
        this.kind = kind;
        this.format = format;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).onAudioDisabled(format);
                return;
        }
    }
}
