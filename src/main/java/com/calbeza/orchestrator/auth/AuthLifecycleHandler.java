/*
 * Tracks the host activity's lifecycle to decide when queued UI events may be shown. It owns a
 * UiEventQueue gated by isAppInForeground and drained through the subclass's uiReadyToBeUpdated,
 * plus an ActivityForegroundManager holding the current FragmentManager and resumed state.
 * Orientation is remembered across stop, start and recreation, so onActivityStarted can tell a
 * return from background apart from a rotation or first launch. Orientation and queued events
 * survive recreation through the saved-instance Bundle.
 */
package com.calbeza.orchestrator.auth;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import authcontracts.LifecycleListener;

import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.auth.uiEvents.AuthPresentationEvent;

public abstract class AuthLifecycleHandler implements LifecycleListener {

    private UiEventQueue eventQueueHandler;
    private ActivityForegroundManager activityForegroundManagement;
    private static final String ORIENTATION_STATE_KEY = "ORIENTATION_STATE_KEY";

    private boolean fromBackground;
    private int oldOrientation;

    public AuthLifecycleHandler() {
        // Calls the abstract getModuleTag during construction, before subclass fields are
        // initialised, so implementations must not rely on instance state.
        this.eventQueueHandler = new UiEventQueue(this::isAppInForeground,this::uiReadyToBeUpdated, getModuleTag());
        this.activityForegroundManagement = new ActivityForegroundManager();
        // UNDEFINED differs from any real orientation, so the first start counts as an orientation
        // change and is not treated as coming from background.
        oldOrientation = Configuration.ORIENTATION_UNDEFINED;
    }

    private int getCurrentOrientation(Context context){
        return context.getResources().getConfiguration().orientation;
    }

    private boolean isOrientationChanged(Context context){
        return oldOrientation != getCurrentOrientation(context);
    }

    private void setFromBackground(boolean fromBackground) {
        this.fromBackground = fromBackground;
    }

    private void setOldOrientation(int oldOrientation) {
        this.oldOrientation = oldOrientation;
    }

    public void addToUIEventQueue(UIEvent latestMessage) {
        eventQueueHandler.addToEventQueue(latestMessage);
    }

    public FragmentManager getFragmentManager() {
        return activityForegroundManagement.getFragmentManager();
    }

    public abstract String getModuleTag();

    public UIEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    public boolean isAppInForeground() {
        return activityForegroundManagement.hasResumedActivity();
    }

    public boolean isFromBackground() {
        return fromBackground;
    }

    public void notifyBackground() {
        AuthPresentationEvent authPresentationEvent = AuthPresentationEvent.Companion.invoke(UIEventMessageType.AUTH_PRESENTATION_LAYER_APP_BECAME_BACKGROUND);
    }

    public void notifyForeground(boolean fromBackground) {
        AuthPresentationEvent authPresentationEvent = AuthPresentationEvent.Companion.invoke(UIEventMessageType.AUTH_PRESENTATION_LAYER_APP_BECAME_FOREGROUND, fromBackground);
    }

    @Override
    public void onActivityCreated(FragmentManager fragmentManager, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the orientation and any events saved before recreation; on a fresh launch
            // the undefined starting value stays.
            setOldOrientation(savedInstanceState.getInt(ORIENTATION_STATE_KEY));
            eventQueueHandler.addSavedUIEvents(savedInstanceState);
        }
        activityForegroundManagement.addActivity(fragmentManager);
    }

    @Override
    public void onActivityDestroyed() {
        activityForegroundManagement.removeActivity();
    }

    @Override
    public void onActivityPaused() {
        activityForegroundManagement.updateActivity(false);
    }

    @Override
    public void onActivityResumed(Context context, FragmentManager fragmentManager) {
        // Order matters: the orientation is recorded, the activity marked resumed, foreground
        // notified with the current flag, and the queue released. Only then is the flag cleared,
        // so notifyForeground still sees it.
        setOldOrientation(getCurrentOrientation(context));

        activityForegroundManagement.updateActivity(true, fragmentManager);
        notifyForeground(isFromBackground());

        setUiReadyToBeUpdated();

        setFromBackground(false);
    }

    @Override
    public void onActivityStarted(Context context) {
        // An unchanged orientation since the last resume means the activity was only stopped, so
        // fromBackground becomes true. For example, resuming in portrait, going to background and
        // restarting in portrait gives true, while a rotation gives false.
        setFromBackground(!isOrientationChanged(context));
    }

    @Override
    public void onActivityStopped() {
        // Reports background only when no resumed activity remains.
        if (!isAppInForeground()) {
            notifyBackground();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        outstate.putInt(ORIENTATION_STATE_KEY, oldOrientation);
    }

    public void setUiReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated();
    }

    public abstract void uiReadyToBeUpdated();
}
