/*
 * Five callback roles share this class, with target and payload set at construction and cast by
 * whichever interface method is called. buildItems turns a stream group into one track candidate
 * per entry. accept relays a batch of event flags to a listener together with the collector's
 * event times, and invoke uses kind to forward a stored playback error or playback parameters.
 * isAllowed and onComplete hand target and payload to static AuthenticationProvider handlers.
 */
package app.callbacks;

import androidx.media3.common.PlaybackException;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.providers.AuthenticationProvider;
import com.google.common.collect.ImmutableList;

import media.EventFlags;
import media.PlaybackParams;
import media.PlayerInstance;
import media.StreamGroup;

import java.util.List;

public final class ProviderCallback implements androidx.media3.common.util.ListenerSet.Event, util.ListenerRegistry.BatchCallback, selection.TrackPicker.Choice.Factory, com.calbeza.orchestrator.FragmentPresentationLayer.AllowedScreenCallback, LoginCompletionListener {
    // Chooses which of the callback bodies sharing this class runs.
    public final int kind;
    public final Object target;
    public final Object payload;

    public ProviderCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final List buildItems(int kind, StreamGroup content, int[] indices) {
        // The settings and the fallback id are copied into every candidate built below.
        selection.TrackPicker.Settings showContentResponse = (selection.TrackPicker.Settings) this.target;
        String fallbackId = (String) this.payload;
        com.google.common.collect.x_2<Integer> valueOrder = selection.TrackPicker.VALUE_ORDER;
        ImmutableList.b_2 listConstant = ImmutableList.c;
        ImmutableList.Builder listBuilder = new ImmutableList.Builder<>();
        // indices is read in step with content, so it needs at least content.length entries. For a
        // group of three, candidates 0, 1 and 2 get indices[0], indices[1] and indices[2], and an
        // empty group yields an empty list.
        for (int int_variable = 0; int_variable < content.length; int_variable++) {
            // The kind here is the method parameter, not the field.
            listBuilder.add(new selection.TrackPicker.Candidate(kind, content, int_variable, showContentResponse, indices[int_variable], fallbackId));
        }
        return listBuilder.build();
    }

    @Override
    public final void accept(Object element1, EventFlags element2) {
        // Each listener's Events pairs the incoming flags with this collector's eventTimes, and
        // the PlayerInstance payload is passed as the player.
        PlaybackEventCollector player = (PlaybackEventCollector) this.target;
        PlayerInstance size = (PlayerInstance) this.payload;
        ((PlaybackEventListener) element1).onEvents(size, new PlaybackEventListener.Events(element2, player.eventTimes));
    }

    @Override
    public final void invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                PlaybackEventListener player = (PlaybackEventListener) p0;
                return;
            }
            case 2: {
                PlaybackEventListener one = (PlaybackEventListener) p0;
                // Kind 2 needs a PlaybackException payload, which is delivered through
                // onPlayerError.
                PlaybackException playing = (PlaybackException) this.payload;
                one.onPlayerError(playing);
                return;
            }
            case 3: {
                PlaybackEventListener one = (PlaybackEventListener) p0;
                return;
            }
            case 4: {
                PlaybackEventListener one = (PlaybackEventListener) p0;
                // Kind 4 needs a PlaybackParams payload, which is delivered through
                // onPlaybackParametersChanged.
                PlaybackParams volume = (PlaybackParams) this.payload;
                one.onPlaybackParametersChanged(volume);
                int audio = volume.value;
                return;
            }
            default: {
                PlaybackEventListener one = (PlaybackEventListener) p0;
                return;
            }
        }
    }

    @Override
    public final void isAllowed(boolean value) {
        // The allowed flag is forwarded unchanged, along with the pipeline step held as payload.
        AuthenticationProvider.handleAllowedResult((AuthenticationProvider) this.target, (com.calbeza.orchestrator.pipeline.PipelineStep) this.payload, value);
    }

    @Override
    public final void onComplete() {
        AuthenticationProvider.handleLoginComplete((AuthenticationProvider) this.target, (AuthUser) this.payload);
    }
}
