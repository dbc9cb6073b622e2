/*
 * A listener-set event that keeps only the MediaLoadData from a load error and discards the event
 * time, load info, cause and cancel flag. invoke passes that data to the listener's
 * onTrackSelectionChanged.
 */
package app.callbacks;

import java.io.IOException;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.common.util.ListenerSet;

public final class LoadErrorAction implements ListenerSet.Event {
    public final MediaLoadData mediaLoadData;

    public LoadErrorAction(PlaybackEventListener.EventTime ignoredEventTime,
                           LoadEventInfo ignoredLoadEventInfo,
                           MediaLoadData mediaLoadData,
                           IOException ignoredErrorCause,
                           boolean ignoredWasCanceled) {
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void invoke(Object listener) {
        // Only the stored load data reaches the listener; the error cause is not passed on.
        MediaLoadData data = mediaLoadData;
        ((PlaybackEventListener) listener).onTrackSelectionChanged(data);
    }
}
