/*
 * Registers for UI events as soon as it is built, which AuthDep does in init. presentStandardLogin
 * prepares the login manager before showing the dialog. The LoginDelegate calls carry the outcome:
 * a success first dismisses the loading dialog, and a failure is handed to the base provider.
 * Queued events are drained in handleIncomingEvents and passed one at a time to the base class.
 */
package com.calbeza.orchestrator.auth.login.standard;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.orchestrator.R;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.orchestrator.auth.managers.LoginManagerApi;
import com.calbeza.orchestrator.auth.providers.BaseAuthProvider;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.MessageDialogFragment;
import com.calbeza.orchestrator.auth.uiEvents.GenericDismissCallback;
import com.calbeza.orchestrator.auth.user.AuthUser;

import authapi.AuthenticationManagementInterface;
import errors.AuthenticationError;

/**
 * The standard (username and password) login: presents the login dialog and hears how the login
 * went. A success reports the signed-in user; a failure goes the base provider's way (the failed
 * alert, or the host for errors the dialog cannot explain).
 */
public final class StandardLoginProvider extends BaseAuthProvider implements LoginManagerApi.LoginDelegate {

    public static final String TAG = "com.calbeza.orchestrator.auth.login.standard.StandardLoginProvider";

    public StandardLoginProvider(AuthenticationManagementInterface authenticationManagementInterface) {
        super(authenticationManagementInterface);
        register();
    }

    /** The alert of a login outcome: MessageDialogFragment's bundle. */
    public Bundle getAlertParameters(StandardLoginStatus status) {
        // Every status falls to the same login-failed alert, with its texts taken from the Auth
        // strings and the given resources as fallback; the first argument is left null.
        switch (status) {
            case FAILED:
            default:
                return MessageDialogFragment.getBundle(null,
                        getString("LoginFailed", R.string.login_failed),
                        getString("LoginFailedMessage", R.string.login_failed_message),
                        getString("OK", R.string.ok));
        }
    }

    private static String getString(String key, int fallbackId) {
        return AppDepComponent.componentDep.getStringsProvider().getString("Auth", key, fallbackId);
    }

    public void presentStandardLogin() {
        // The login manager is set up first, so it is ready before the dialog can send a request.
        getLoginManager().setupForStandardLogin();
        getPresentationLayer().presentStandardLoginDialog();
    }

    @Override
    public void loginSuccess(LoginManagerApi loginManager, AuthUser user) {
        // The loading dialog is dismissed before the user is reported as authenticated.
        sendDismissLoadingDialog();
        loginDidAuthenticateUser();
    }

    @Override
    public void loginDidFail(LoginManagerApi loginManager, AuthenticationError error) {
        // Hands only the error on, to the base provider's loginDidFail, which picks between the
        // alert and the host.
        loginDidFail(error);
    }

    @Override
    public void genericDismissRequest(GenericDismissCallback callback) {
        // A null callback is ignored; otherwise the dismiss is confirmed at once, with no prompt.
        if (callback != null) {
            callback.onConfirmed();
        }
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            handleIncomingEvents(event);
        }
    }
}
