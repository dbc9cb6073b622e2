/*
 * Only kind is kept from the constructor's arguments. Both invoke branches cast the listener to
 * PlaybackEventListener, so any other listener type throws ClassCastException.
 */
package app.callbacks;

public final class SwitchCallback implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;

    public SwitchCallback(PlaybackEventListener.EventTime eventTime, int index, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                PlaybackEventListener playbackListener = (PlaybackEventListener) listener;
                return;
            }
            default: {
                PlaybackEventListener playbackListener = (PlaybackEventListener) listener;
                return;
            }
        }
    }
}
