/*
 * Declares the dialog requests the auth flow makes (error alert, login dialog, loading alert,
 * global dismiss), some taking completion listeners; AuthDialogPresenter implements them by
 * queuing events.
 */
package com.calbeza.orchestrator.auth;

import android.os.Bundle;

import com.calbeza.component.interfaces.LoginCompletionListener;

public interface AuthDialogView {
    void presentGeneralSetupError(Bundle bundle);

    void presentStandardLoginDialog();

    void requestGlobalDialogDismiss(LoginCompletionListener callback);

    boolean isAppInForeground();

    void presentLoadingAlert(String message);

    void presentLoadingAlert(String message, LoginCompletionListener callback);
}
