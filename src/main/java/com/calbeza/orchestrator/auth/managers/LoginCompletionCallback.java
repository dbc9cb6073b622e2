/*
 * Adapts a login result callback to one of two static LoginManager handlers, chosen by kind.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

public final class LoginCompletionCallback implements SessionRequestHandler.LoginResultCallback {

    public final int kind;
    public final LoginManager owner;

    public LoginCompletionCallback(LoginManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(AuthUser user, AuthenticationError error) {
        // Kind 0 routes to the user-completed handler; any other value, such as 1 or -1, routes to
        // the notifications-required finish.
        switch (kind) {
            case 0:
                LoginManager.invokeUserCompleted(owner, user, error);
                break;
            default:
                LoginManager.invokeNotificationsRequiredFinish(owner, user, error);
                break;
        }
    }
}
