package com.calbeza.orchestrator.auth.notifications;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.managers.SessionCompletionCallback;
import com.calbeza.orchestrator.auth.providers.EventQueueProvider;
import com.calbeza.orchestrator.auth.uiEvents.AuthUIEvent;
import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

/**
 * The members-notifications step of a login: once the notifications page is done, the session is
 * asked for again, and when it has answered the login goes on (AUTH_NOTIFICATIONS_COMPLETE, with
 * the error the request ended with, if any).
 */
public final class NotificationsCoordinator extends EventQueueProvider {

    public static final String TAG = "com.calbeza.orchestrator.auth.notifications.NotificationsCoordinator";

    /** The notifications page is done. */
    public void notificationsCompleted() {
        AuthDep.getDep().getSessionRequestManager().executeSessionRequest(false, new SessionCompletionCallback(this, 1));
    }

    public static void handleCompletion(NotificationsCoordinator owner, AuthUser user, AuthenticationError error) {
        AuthUIEvent.Companion.invoke(UIEventMessageType.AUTH_NOTIFICATIONS_COMPLETE, error);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            handleIncomingEvents(getUiEvent());
        }
    }
}
