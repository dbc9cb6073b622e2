/*
 * Adapts a session manager login result into the authentication provider's completion handling. It
 * captures the provider, request, listener and nav-bar flag at construction, then passes them with
 * the resulting user and error to AuthenticationProvider.handleLoginCompletion.
 */
package com.calbeza.orchestrator.providers;

import com.calbeza.orchestrator.auth.managers.SessionRequestManager;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.interfaces.AuthenticationProviderListener;

import errors.AuthenticationError;

public final class AuthCompletionCallback implements SessionRequestManager.LoginResultCallback {

    public final AuthenticationProvider authProvider;
    public final AuthenticationProvider.LoginRequest loginRequest;
    public final AuthenticationProviderListener listener;
    public final boolean isFromNavBar;

    /**
     * The listener arrives as an AuthListener and is stored in the broader
     * AuthenticationProviderListener field.
     */
    public AuthCompletionCallback(AuthenticationProvider authProvider, AuthenticationProvider.LoginRequest loginRequest, AuthenticationProvider.AuthListener listener, boolean isFromNavBar) {
        this.authProvider = authProvider;
        this.loginRequest = loginRequest;
        this.listener = listener;
        this.isFromNavBar = isFromNavBar;
    }

    @Override
    public final void onComplete(AuthUser authUser, AuthenticationError error) {
        AuthenticationProvider.handleLoginCompletion(authProvider, loginRequest, listener, isFromNavBar, authUser, error);
    }
}
