package com.calbeza.orchestrator.interfaces;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.auth.user.AuthUser;
import errors.AuthenticationError;

/**
 * The outcome of AuthenticationProvider.authenticate: logged in (with the listener to complete once
 * the caller is done), finished, or failed.
 */
public interface AuthenticationProviderListener {

    void authenticationProviderDidFinishLogin(AuthUser user, LoginCompletionListener loginCompletionListener);

    void authenticationProviderDidFinish(AuthUser user);

    void authenticationProviderDidFail(AuthenticationError error);
}
