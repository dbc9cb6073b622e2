package com.calbeza.orchestrator.auth;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

/**
 * The host's side of one authentication: told how it ended and of the join / lost-login taps.
 */
public interface AuthenticationDelegate {
    void authenticationDidFail(AuthenticationError error);

    void authenticationDidFinish(AuthUser user);

    void authenticationDidFinishLogin(AuthUser user, LoginCompletionListener loginCompletionListener);

    void authenticationTappedJoin();

    void authenticationTappedLostLogin();
}
