/*
 * Starts authentication when the nav-bar login button is clicked. On both success and failure it
 * completes a LongCursorDispatcher built with 14, and a static helper posts the
 * ON_LOGIN_FROM_NAVBAR_FINISHED UI event.
 */
package com.calbeza.orchestrator.providers;

import com.calbeza.component.components.navigation.LoginButtonListener;
import com.calbeza.component.feeds.FeedError;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.LongCursorDispatcher;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.error.RequestErrorHandler;
import com.calbeza.orchestrator.interfaces.AuthenticationProviderListener;
import com.calbeza.component.uiEvents.UIEventMessage;

import errors.AuthenticationError;

public final class NavBarLoginHandler implements LoginButtonListener {

    private final LoginCompletionListener onLoginFromNavBarCompletion = new LongCursorDispatcher(14);

    @Override
    public void onButtonLoginClicked() {
        // A click before the provider is initialised does nothing.
        if (AppDep.getDep().getAuthenticationProvider().isInitialised()) {
            AppDep.getDep().getAuthenticationProvider().authenticate(new AuthenticationProviderListener() {
                @Override
                public void authenticationProviderDidFinishLogin(AuthUser user, LoginCompletionListener loginCompletionListener) {
                    // Completes the listener the provider supplies, not the nav-bar dispatcher.
                    loginCompletionListener.onComplete();
                }

                @Override
                public void authenticationProviderDidFinish(AuthUser user) {
                    onLoginFromNavBarCompletion.onComplete();
                }

                @Override
                public void authenticationProviderDidFail(AuthenticationError error) {
                    // The authentication error is repackaged as a FeedError with the same domain,
                    // code and description for the shared error handler, and the dispatcher is
                    // still completed.
                    RequestErrorHandler.Companion.handleError(new FeedError(error.getErrorDomain(), error.getErrorCode(), error.getErrorDescription()));
                    onLoginFromNavBarCompletion.onComplete();
                }
            });
        }
    }

    public static void notifyLoginFinished() {
        // Posts a UI event that carries only the message type, with no parameters.
        postLoginFinishedEvent();
    }

    private static void postLoginFinishedEvent(){
        UIEventMessage.Companion.invoke(UIEventMessageType.ON_LOGIN_FROM_NAVBAR_FINISHED);
    }

}
