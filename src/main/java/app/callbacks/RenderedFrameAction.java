package app.callbacks;

import util.EventDispatcher;

public final class RenderedFrameAction implements EventDispatcher.Event {
    public final int kind;
    public final androidx.media3.exoplayer.f_2 format;

    /**
     * The event time is accepted but not stored.
     */
    public RenderedFrameAction(PlaybackEventListener.EventTime ignoredEventTime, androidx.media3.exoplayer.f_2 format, int kind) {
        this.kind = kind;
        this.format = format;
    }

    @Override
    public void invoke(Object listener) {
        // Only non-zero kinds forward format to onAudioDisabled. Kind 0 only checks the listener's
        // type and nullness.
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
