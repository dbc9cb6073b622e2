/*
 * Presents authentication dialogs by turning each request into an AuthGenericDialogEvent and
 * queuing it instead of showing anything at once. Requests wait in the queue inherited from
 * AuthLifecycleHandler until uiReadyToBeUpdated drains it. At that point, present events hand
 * their dialog model to AuthDep's management interface, and callbacks run through onConfirmed.
 * Caller listeners are wrapped so a null listener is tolerated.
 */
package com.calbeza.orchestrator.auth;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.logging.Log;
import com.calbeza.logging.LogLevel;
import com.calbeza.orchestrator.auth.loading.LoadingDialogFragment;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.MessageDialogFragment;
import com.calbeza.orchestrator.auth.uiEvents.AuthGenericDialogEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class AuthDialogPresenter extends AuthLifecycleHandler implements AuthDialogView {

    /**
     * Returned by getModuleTag, which the base constructor calls before this class's instance
     * fields exist; as a static constant it is already set at that point.
     */
    public static final String TAG = "com.calbeza.orchestrator.auth.h";

    /**
     * Both helpers ignore a null listener, so callers may pass null.
     */
    private static void completeDismissCallback(LoginCompletionListener callback) {
        if (callback != null) callback.onComplete();
    }

    private static void completeLoadingCallback(LoginCompletionListener callback) {
        if (callback != null) callback.onComplete();
    }

    private void presentAlertDialogFragment(Bundle bundle) {
        presentDialogFragment(bundle, MessageDialogFragment.TAG);
    }

    @Override
    public void presentLoadingAlert(String message) {
        presentLoadingAlert(message, null);
    }

    /**
     * The lambda defers the caller's listener until the queued event is confirmed during draining;
     * the bundle and tag identify the loading fragment.
     */
    @Override
    public void presentLoadingAlert(String message, LoginCompletionListener callback) {

        AuthGenericDialogEvent loadingDialogueEvent = AuthGenericDialogEvent.Companion.invoke(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT,
                () -> {
                    completeLoadingCallback(callback);
                },
                LoadingDialogFragment.getBundle(message), LoadingDialogFragment.TAG, DialogPriorities.SYSTEM_DEFAULT, true, false);
        addToUIEventQueue(loadingDialogueEvent);
    }

    private void presentDialogFragment(Bundle bundle, String fragmentTag) {
        AuthGenericDialogEvent dialogueEvent = AuthGenericDialogEvent.Companion.invoke(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT, bundle, fragmentTag);
        addToUIEventQueue(dialogueEvent);
    }

    /**
     * Runs only while the queue drains. The dialog model is added first, and the event's callback,
     * which wraps any caller listener, fires after.
     */
    private void presentFragment(AuthGenericDialogEvent dialogueEvent) {
        AuthDep.getDep().getManagementInterface().addDialog(dialogueEvent.getDialogModel());
        if ((dialogueEvent.getCallback() != null)){
            dialogueEvent.getCallback().onConfirmed();
        }
    }

    /**
     * Instantiates the class named by contents through its public no-argument constructor.
     * Reflection failures are logged and give null. Any other Throwable, including a
     * ClassCastException when the class is not a DialogFragment, is swallowed and also gives null.
     */
    public DialogFragment getDialog(String contents){
        DialogFragment fragmentInstance = null;
        try {
            try {
                Class<?> fragmentClass = Class.forName(contents);
                Constructor<?> constructor = fragmentClass.getConstructor();
                fragmentInstance = (DialogFragment) constructor.newInstance();
                return fragmentInstance;
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException | ClassNotFoundException e) {
                Log.log(LogLevel.ERROR, "Failed to initialize the fragment", e);
            }
        } catch (Throwable ignored) {
        }

        return fragmentInstance;
    }

    @Override
    public void presentGeneralSetupError(Bundle bundle) {
        presentAlertDialogFragment(bundle);
    }

    @Override
    public void presentStandardLoginDialog() {
        // Queues a present event carrying only the login fragment's tag, with no bundle or
        // callback, at default priority.
        addToPresentationQueue(StandardLoginActions.TAG);
    }

    @Override
    public void requestGlobalDialogDismiss(LoginCompletionListener callback) {
        // When drained, this event only triggers the wrapped callback in uiReadyToBeUpdated.
        AuthGenericDialogEvent dismissDialogueEvent = AuthGenericDialogEvent.Companion.invoke(UIEventMessageType.AUTH_GENERIC_DIALOG_DISMISS, () -> {
            completeDismissCallback(callback);
        }, true);
        addToUIEventQueue(dismissDialogueEvent);
    }

    @Override
    public boolean isAppInForeground() {
        return super.isAppInForeground();
    }

    @Override
    public boolean isFromBackground() {
        return super.isFromBackground();
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the whole queue in one call. A DISMISS event runs its callback; events of any
        // other type than AUTH_GENERIC_DIALOG_PRESENT are removed and dropped.
        while (hasUIEvents()) {
            // The casts below assume every PRESENT or DISMISS event in this queue is an
            // AuthGenericDialogEvent, which holds for every event this class enqueues.
            UIEvent event = getUiEvent();
            UIEventMessageType uiEventMessageType = event.getUIEventType();
            switch (uiEventMessageType) {
                case  AUTH_GENERIC_DIALOG_PRESENT:
                    presentFragment((AuthGenericDialogEvent) event);
                    break;
                case AUTH_GENERIC_DIALOG_DISMISS:
                    if (((AuthGenericDialogEvent) event).getCallback() != null) {
                        ((AuthGenericDialogEvent) event).getCallback().onConfirmed();
                    }
                    break;
            }
        }
    }

    private void addToPresentationQueue(String tag) {
        addToPresentationQueue(tag, DialogPriorities.SYSTEM_DEFAULT);
    }
    /**
     * Builds the same event shape the login dialog uses: no callback or bundle, just the given tag
     * and priority.
     */
    private void addToPresentationQueue(String tag, DialogPriorities priority) {

        addToUIEventQueue(AuthGenericDialogEvent.Companion.invoke(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT, null,null, tag, priority, true, false));
    }
}
