/*
 * Holds a kind and two untyped values whose types depend on both kind and the method called. As a
 * listener event, any kind other than 0 or 1 forwards target as EventTime and payload as
 * MediaLoadData to onUpstreamDiscarded. As a login callback, kind 3 sends a close result, and
 * other kinds complete an offer dismissal. An instance is only usable through the method its kind
 * was built for.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.offers.Offer;
import com.calbeza.component.components.offers.OffersController;
import com.calbeza.component.interfaces.LoginCompletionListener;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.common.util.ListenerSet;

public final class DeferredCallback implements ListenerSet.Event, LoginCompletionListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            case 1:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).onUpstreamDiscarded((PlaybackEventListener.EventTime) this.target, (MediaLoadData) this.payload);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 3:
                // Only kind 3 takes target as a ResultReceiver and payload as a Bundle.
                MembersMenuFragment.sendCloseResult((ResultReceiver) this.target, (Bundle) this.payload);
                return;
            default:
                // Every other kind takes target as an OffersController and payload as an Offer.
                OffersController.onDismissComplete((OffersController) this.target, (Offer) this.payload);
                return;
        }
    }
}
