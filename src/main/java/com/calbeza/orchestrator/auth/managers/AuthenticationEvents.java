/*
 * Declares the callbacks an authentication flow raises, which an implementation relays to an
 * AuthenticationDelegate registered through setAuthenticationDelegate.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.auth.AuthenticationDelegate;
import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

public interface AuthenticationEvents {

    // Authentication delegate management

    void setAuthenticationDelegate(AuthenticationDelegate authenticationDelegate);

    // Use of the delegate

    void authenticationDidFail(AuthenticationError error);

    void authenticationDidFinishLogic();

    /**
     * The listener lets the receiver signal when its own handling of the finished login is done.
     */
    void authenticationDidFinishLogin(AuthUser authUser, LoginCompletionListener loginCompletionListener);

    void authenticationTappedJoin();

    void authenticationTappedLostLogin();

}
