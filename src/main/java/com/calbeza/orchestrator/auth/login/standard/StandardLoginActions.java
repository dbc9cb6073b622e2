package com.calbeza.orchestrator.auth.login.standard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.orchestrator.R;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import app.bindings.AuthLoginDialogBinding;
import authmessages.LoadingDialogMessage;
import com.calbeza.component.uiEvents.SimpleUIEvent;

/**
 * The login dialog: username, password, keep me logged in. Log in sends the login (both fields are
 * needed; an empty one is marked and nothing is sent) and shows the button loading until the
 * outcome: a success closes the dialog, a failure stops the loading (the failed alert is the
 * provider's). Lost login and close end the flow through the host's callbacks.
 */
public final class StandardLoginActions extends BaseDialogFragment<AuthLoginDialogBinding> {

    /** The class name: the presentation layer creates the dialog from it. */
    public static final String TAG = "com.calbeza.orchestrator.auth.login.standard.StandardLoginActions";

    @Override
    public AuthLoginDialogBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        return AuthLoginDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    private static String getString(String key, int fallbackId) {
        return AppDepComponent.componentDep.getStringsProvider().getString("Auth", key, fallbackId);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AuthLoginDialogBinding binding = getBinding();
        binding.txtViewLogin.setText(getString("LogIn", R.string.log_in));
        binding.usernameInput.setHint(getString("Username", R.string.username));
        binding.passwordInput.setHint(getString("Password", R.string.password));
        binding.chkBoxKeepMeLoggedIn.setText(getString("KeepMeLoggedIn", R.string.keep_me_logged_in));
        binding.btnLogin.getTxt().setText(getString("LogIn", R.string.log_in));
        binding.btnLostLogin.setText(getString("LostLogin", R.string.lost_login));
        // The device-not-recognised panel shows only when asked for; its button goes back to the
        // username and password form.
        binding.notRecognised.setVisibility(View.GONE);
        binding.chkBoxKeepMeLoggedIn.setVisibility(AuthDep.getDep().getMembersServiceManager().isKeepMeLoggedInAuthenticationAllowed() ? View.VISIBLE : View.GONE);

        binding.btnLogin.setOnClickListener(v -> onLoginClick(this, v));
        binding.btnLostLogin.setOnClickListener(v -> onForgotDetailsClick(this, v));
        binding.notRecognisedButton.setOnClickListener(v -> onStandardLoginClick(this, v));
        binding.loginCloseBtn.setOnClickListener(v -> StandardLoginController.handleClick(new StandardLoginController(this), v));
    }

    /** Log in: both fields must hold text. */
    public static void onLoginClick(StandardLoginActions dialog, View view) {
        AuthLoginDialogBinding binding = dialog.getBinding();
        String username = binding.usernameInput.getText().trim();
        String password = binding.passwordInput.getText();
        if (username.isEmpty() || password.isEmpty()) {
            (username.isEmpty() ? binding.usernameInput : binding.passwordInput).getEditText().setError(getString("Required", R.string.required));
            return;
        }
        binding.btnLogin.startLoading();
        AuthDep.getDep().getLoginManager().executeLoginRequest(username, password, binding.chkBoxKeepMeLoggedIn.isChecked());
    }

    public static void onForgotDetailsClick(StandardLoginActions dialog, View view) {
        dialog.setDismissedViaUserAction();
        dialog.dismiss();
        AuthDep.getDep().getExternalCallbacksManager().authenticationTappedLostLogin();
    }

    public static void onStandardLoginClick(StandardLoginActions dialog, View view) {
        dialog.getBinding().notRecognised.setVisibility(View.GONE);
        dialog.getBinding().lnLayoutLoginContainer.setVisibility(View.VISIBLE);
    }

    /** A login succeeded: the dialog closes. */
    @Subscribe
    public void onEventMessage(SimpleUIEvent event) {
        addToUIEventQueue(event);
    }

    /** The loading ends (the outcome is in): the button stops loading. */
    @Subscribe
    public void onEventMessage(LoadingDialogMessage event) {
        addToUIEventQueue(event);
    }

    @Override
    public void uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            switch (event.getUIEventType()) {
                case AUTH_STANDARD_LOGIN_SUCCESS:
                    dismiss();
                    break;
                case AUTH_LOADING_DIALOG_DISMISS_REQUEST:
                    if (getBinding() != null) getBinding().btnLogin.stopLoading();
                    break;
                default:
                    super.uiReadyToBeUpdated(event);
                    break;
            }
        }
    }
}
