/*
 * Queues bus events from its two subscribers and drains them one by one in handleIncomingEvents,
 * writing the outcome of alternative-login calls into the user authentication data the base
 * provider returns. Bus registration follows the lifecycle: the constructor registers, shutdown
 * unregisters and reInitialise registers again.
 */
package com.calbeza.orchestrator.providers;

import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.UIEventDispatcher;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.providers.BaseAuthProvider;
import com.calbeza.orchestrator.auth.uiEvents.GenericDismissCallback;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import org.greenrobot.eventbus.Subscribe;

import altauth.AltAuthData;
import loginevents.LoginUIEvents;

/**
 * The alternative authentication methods (passcode, fingerprint) on the auth module's side (AppDep's
 * ALTERNATIVE_AUTHENTICATION_PROVIDER module). A method set up with the server (SET_ALT_AUTH_API)
 * becomes the preferred login, with the token and device the quick login sends; a removed one
 * (REMOVE_ALT_AUTH_API) leaves the password login. A quick login that succeeded signs the user in
 * as a password login does.
 */
public final class AlternativeAuthenticationProvider extends BaseAuthProvider implements AlternativeAuthenticationProviderInterface {

    public static final String TAG = "com.calbeza.orchestrator.providers.AlternativeAuthenticationProvider";

    public AlternativeAuthenticationProvider() {
        super(AuthDep.getDep());
        // Registered only after the base is built, so the subscribers below can queue events right
        // away.
        register();
    }

    @Subscribe
    public void onEventMessage(UIEventDispatcher<?> event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(LoginUIEvents event) {
        addToUIEventQueue(event);
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            // Read again for each event.
            UserAuthenticationData data = getUserAuthenticationData();
            switch (event.getUIEventType()) {
                case SET_ALT_AUTH_API:
                    AltAuthData altAuthData = (AltAuthData) event.getDataObject();
                    // A response without a token changes nothing; the device id is replaced only
                    // when the server sent one.
                    if (altAuthData != null && altAuthData.getAlternateAtTkn() != null) {
                        data.setAuthToken(altAuthData.getAlternateAtTkn());
                        if (altAuthData.getDeviceId() != null) data.setDeviceID(altAuthData.getDeviceId());
                        // The constant's equals is the receiver, so a null method is compared
                        // without failing and, like any non-Pin method, gives PrefersTouch.
                        data.setCurrentState(AuthenticationConstants.AuthMethods.Pin.getLoginType().equals(altAuthData.getAuthenticationMethod())
                                ? UserAuthenticationData.UserAuthenticationState.PrefersPin
                                : UserAuthenticationData.UserAuthenticationState.PrefersTouch);
                    }
                    break;
                case REMOVE_ALT_AUTH_API:
                    data.setCurrentState(UserAuthenticationData.UserAuthenticationState.Standard);
                    break;
                case PASSCODE_LOGIN_SUCCESS:
                // Either quick-login success falls through to the same sign-in.
                case FINGERPRINT_LOGIN_SUCCESS:
                    loginDidAuthenticateUser();
                    break;
            }
            // Every event, handled above or not, also reaches the base handler, after the switch
            // has run.
            handleIncomingEvents(event);
        }
    }

    @Override
    public void genericDismissRequest(GenericDismissCallback callback) {
        // A null callback is ignored; otherwise the dismissal is confirmed at once, with no dialog
        // shown.
        if (callback != null) {
            callback.onConfirmed();
        }
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void shutdown() {
        // Same as a lifecycle shutdown: the bus stops delivering until reInitialise registers
        // again.
        shutdownProcess();
    }

    @Override
    public void shutdownProcess() {
        unregister();
    }

    @Override
    public void reInitialise() {
        register();
    }
}
