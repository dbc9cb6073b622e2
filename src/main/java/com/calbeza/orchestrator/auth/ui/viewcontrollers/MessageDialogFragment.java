/*
 * Alert dialog with a title, an optional message that can be formatted with arguments, and one
 * button. getBundle builds the arguments, onCreate reads them from the dialog model data and
 * registers for bus events, and onViewCreated fills in the views. Pressing the button marks a user
 * dismissal, dismisses the dialog and posts the caller's paramBundle as a DialogButtonMessage.
 * Queued events are drained on each queue update, so a DIALOG_PRIORITY_CHANGED event dismisses the
 * dialog.
 */
package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.calbeza.component.providers.DialogBuilder;

import app.bindings.AuthAlertBinding;

import org.jetbrains.annotations.NotNull;

public class MessageDialogFragment extends BaseDialogFragment<AuthAlertBinding> {
    public static final String TAG = "com.calbeza.orchestrator.auth.ui.viewcontrollers.MessageDialogFragment";
    /**
     * Sent back to the caller in the button message and kept across recreation through saved
     * state.
     */
    private Bundle paramBundle;
    private String title;
    private String message;
    private String button;
    private String[] messageParams;

    @Override
    public AuthAlertBinding injectLayout(@NonNull LayoutInflater inflater, ViewGroup container) {
        return AuthAlertBinding.inflate(inflater, container, false);
    }
    @Override
    public String getModuleTag() {
        return TAG;
    }

    /**
     * Loops until the queue is empty, passing each event to the base single-event handler.
     */
    @Override
    public void uiReadyToBeUpdated() {
        while (hasUIEvents()){
            super.uiReadyToBeUpdated(getUiEvent());
        }
    }

    /**
     * Fields are read from the dialog data held in the arguments; creating the dialog without
     * arguments throws IllegalStateException.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (NullPointerException e){

        }
        if(getArguments()!=null){
            Bundle model = DialogBuilder.getDialogModelFromBundle(getArguments()).getDialogData();

            paramBundle = model.getBundle("paramBundle");
            title = model.getString("title");
            message = model.getString("message");
            button = model.getString("button");
            messageParams = model.getStringArray("messageParams");
        }else{
            throw new IllegalStateException(TAG+" should be created with getBundle()");
        }
        // Because the dialog is not cancelable, the base back handler consumes back presses
        // without closing it; only the button or a priority change dismisses it.
        setCancelable(false);

        // register for events
        register();
    }

    /**
     * The keys match those read in onCreate. messageParams is stored only when args is non-null;
     * calling with no varargs stores an empty array, not null.
     */
    public static Bundle getBundle(Bundle paramBundle, String title, String message, String button, String... args){
        Bundle bundle = new Bundle();
        bundle.putBundle("paramBundle", paramBundle);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("button", button);
        if(args!=null) {
            bundle.putStringArray("messageParams", args);
        }
        return bundle;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        unregister();
        super.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and read back in onViewCreated.
        outState.putBundle("paramBundle", paramBundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().txtViewHeader.setText(title);
        if(message!=null) {
            if (messageParams != null) {
                // Example: message "%s of %s" with params {"2","5"} gives "2 of 5"; the String
                // array is used directly as the varargs array.
                String formattedMessage = String.format(message, messageParams);
                getBinding().txtViewTxt.setText(formattedMessage);
            } else {
                getBinding().txtViewTxt.setText(message);
            }
        }
        // The message view is hidden when no message was given.
        getBinding().txtViewTxt.setVisibility(message == null ? View.GONE : View.VISIBLE);
        getBinding().btnOK.getTxt().setText(button);

        // After recreation, the saved paramBundle replaces the one read from the arguments.
        if(savedInstanceState!=null) {
            paramBundle = savedInstanceState.getBundle("paramBundle");
        }

        getBinding().btnOK.setOnClickListener(this::dismissAfterOk);
    }

    /**
     * Static form of the click handler that takes the dialog explicitly.
     */
    public static void onMessageButtonClick(MessageDialogFragment dialog, View view) {
        dialog.dismissAfterOk(view);
    }

    /**
     * The dismissal is marked as user-initiated before dismiss. Then paramBundle, which may be
     * null, is posted as a DialogButtonMessage.
     */
    private void dismissAfterOk(View view) {
        setDismissedViaUserAction();
        dismiss();
        Bundle fragment = paramBundle;

        authmessages.DialogButtonMessage.Companion.invoke(fragment);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
