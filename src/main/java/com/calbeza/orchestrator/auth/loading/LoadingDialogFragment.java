/*
 * Bus events arrive between onCreate and onDestroy, go into the base class's UI queue and are
 * handled in uiReadyToBeUpdated, where both the dismiss request and the loading-completed event
 * close the dialog. The message does not come straight from the arguments: getBundle builds the
 * dialog data, and onViewCreated reads it back from the dialog model stored in them.
 */
package com.calbeza.orchestrator.auth.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.providers.DialogBuilder;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import app.bindings.AuthLoadingBinding;
import authmessages.LoadingDialogMessage;
import com.calbeza.orchestrator.auth.uiEvents.AuthUIEvent;

/**
 * A loading dialog with a message, shown while the auth flow waits for the server. It closes when
 * the loading completes or its dismiss is requested. Not cancelable.
 */
public final class LoadingDialogFragment extends BaseDialogFragment<AuthLoadingBinding> {

    /** The class name: the presentation layer creates the dialog from it. */
    public static final String TAG = "com.calbeza.orchestrator.auth.loading.LoadingDialogFragment";
    /**
     * Key shared by getBundle and onViewCreated.
     */
    private static final String MESSAGE = "message";

    public static Bundle getBundle(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        return bundle;
    }

    @Override
    public AuthLoadingBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        return AuthLoadingBinding.inflate(inflater, container, false);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot close it, so closing is left to the events.
        setCancelable(false);
        register();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing the register call in onCreate.
        unregister();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the title is set to null and shows empty. With arguments, they are
        // read as a dialog model whose data holds the message.
        Bundle data = getArguments() == null ? null : DialogBuilder.getDialogModelFromBundle(getArguments()).getDialogData();
        getBinding().authTitleText.setText(data == null ? null : data.getString(MESSAGE));
    }

    @Subscribe
    public void onEventMessage(LoadingDialogMessage event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(AuthUIEvent event) {
        addToUIEventQueue(event);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the whole queue in one call. Events other than the two closing ones go to the
        // base class's handler.
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            switch (event.getUIEventType()) {
                case AUTH_LOADING_DIALOG_DISMISS_REQUEST:
                case AUTH_LOADING_COMPLETED:
                    dismiss();
                    break;
                default:
                    super.uiReadyToBeUpdated(event);
                    break;
            }
        }
    }
}
