/*
 * Runs logouts: logout hands the management interface a LogoutCompletionReceiver for the given
 * type, and that receiver later does its cleanup on a background thread owned here. AuthUIEvents
 * delivered by EventBus are queued by onEventMessage and drained by handleIncomingEvents, where
 * AUTH_NOTIFICATIONS_LOGOUT triggers a standard logout.
 */
package com.calbeza.orchestrator.auth.managers;

import android.os.Handler;
import android.os.HandlerThread;

import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.orchestrator.auth.uiEvents.AuthUIEvent;
import com.calbeza.orchestrator.enums.LogoutType;

import authapi.AuthenticationManagementInterface;
import org.greenrobot.eventbus.Subscribe;

public final class LogoutManager extends AuthenticationManagerBase implements LogoutManagerApi {
    public static final String TAG = "com.calbeza.orchestrator.auth.managers.n";
    private static final String THREAD_NAME = "LogoutProcess";

    /**
     * Package-private so LogoutCompletionReceiver can post to it; set in the constructor and bound
     * to the LogoutProcess thread's looper.
     */
    Handler logoutHandler;

    public LogoutManager(AuthenticationManagementInterface managementInterface) {
        super(managementInterface);
        register();
        createLogoutHandler();
    }

    private void createLogoutHandler() {
        // start must come before getLooper, which returns null for a HandlerThread that was never
        // started.
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME);
        handlerThread.start();
        logoutHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public UIEvent getUiEvent() {
        return super.getUiEvent();
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            switch (event.getUIEventType()) {
                case AUTH_NOTIFICATIONS_LOGOUT:
                    logout(LogoutType.STANDARD);
                    break;
            }
            // Every event also goes to the base handler, including the logout one.
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean hasUIEvents() {
        return super.hasUIEvents();
    }

    @Override
    public void logout(LogoutType type)  {
        getManagementInterface().willLogout(new LogoutCompletionReceiver(this, type));
    }

    @Subscribe
    public void onEventMessage(AuthUIEvent e) {
        addToUIEventQueue(e);
    }
}
