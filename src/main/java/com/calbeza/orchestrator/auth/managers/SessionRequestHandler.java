package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

/**
 * Holder of the session request's result callback (SessionRequestManager has it too).
 */
public interface SessionRequestHandler {

    /** The user as the session request left it, or the error that ended it. */
    interface LoginResultCallback {
        void onComplete(AuthUser user, AuthenticationError error);
    }
}
