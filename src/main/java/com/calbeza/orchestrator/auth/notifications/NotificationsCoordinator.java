package com.calbeza.orchestrator.auth.notifications;

import com.calbeza.component.components.webviews.members.NotificationsFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.managers.SessionCompletionCallback;
import com.calbeza.orchestrator.auth.providers.EventQueueProvider;
import com.calbeza.orchestrator.auth.uiEvents.AuthUIEvent;
import com.calbeza.orchestrator.auth.user.AuthUser;

import org.greenrobot.eventbus.Subscribe;

import errors.AuthenticationError;
import notifications.NotificationModel;

/**
 * The members-notifications step of a login: the notifications page is shown; once it is done, the session is
 * asked for again, and when it has answered the login goes on (AUTH_NOTIFICATIONS_COMPLETE, with
 * the error the request ended with, if any).
 */
public final class NotificationsCoordinator extends EventQueueProvider {

    public static final String TAG = "com.calbeza.orchestrator.auth.notifications.NotificationsCoordinator";

    public NotificationsCoordinator() {
        register();
    }

    /** A login needs the members notifications: their page is shown, and its close is reported as done. */
    @Subscribe
    public void onEventMessage(AuthUIEvent event) {
        if (event.getUIEventType() == UIEventMessageType.AUTH_NOTIFICATIONS_REQUIRED) {
            NotificationsFragment.showNotificationsPage(UIEventMessageType.AUTH_NOTIFICATIONS_REQUIRED, new NotificationModel(true));
        }
    }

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
