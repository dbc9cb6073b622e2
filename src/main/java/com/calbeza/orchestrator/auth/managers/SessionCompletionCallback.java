/*
 * Routes a login result to its owner, which is stored as a plain EventQueueProvider and cast back
 * to its concrete type according to kind.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.auth.notifications.NotificationsCoordinator;
import com.calbeza.orchestrator.auth.providers.EventQueueProvider;
import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

public final class SessionCompletionCallback implements SessionRequestHandler.LoginResultCallback {

    public final int kind;
    public final EventQueueProvider owner;

    public SessionCompletionCallback(EventQueueProvider owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(AuthUser user, AuthenticationError error) {
        // Kind 0 requires the owner to be a LoginManager and any other kind requires a
        // NotificationsCoordinator; a mismatched pairing throws ClassCastException only when the
        // result arrives.
        switch (kind) {
            case 0:
                ((LoginManager) owner).handleSessionCompleted(user, error);
                break;
            default:
                NotificationsCoordinator.handleCompletion((NotificationsCoordinator) owner, user, error);
                break;
        }
    }
}
