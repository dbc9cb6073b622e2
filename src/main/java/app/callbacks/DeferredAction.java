/*
 * Holds a kind and two untyped values that a login-completion callback routes to one of two static
 * handlers. kind 2 completes an offer claim, and any other kind notifies an authentication
 * provider. invoke only casts its listener. target and payload must match the types expected for
 * the instance's kind.
 */
package app.callbacks;

import com.calbeza.component.components.offers.Offer;
import com.calbeza.component.components.offers.OffersController;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.providers.AuthenticationProvider;

import androidx.media3.common.util.ListenerSet;

public final class DeferredAction implements ListenerSet.Event, LoginCompletionListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    @Override
    public void onComplete() {
        switch (kind) {
            // For this kind, target must be an OffersController and payload an Offer.
            case 2:
                OffersController.onClaimComplete((OffersController) this.target, (Offer) this.payload);
                return;
            default:
                // For every other kind, target must be an AuthenticationProvider and payload a
                // LoginCompletionListener.
                AuthenticationProvider.notifyComplete((AuthenticationProvider) this.target, (LoginCompletionListener) this.payload);
                return;
        }
    }
}
