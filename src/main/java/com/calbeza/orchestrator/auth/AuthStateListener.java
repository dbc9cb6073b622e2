/*
 * Callback contract through which the auth layer reports state to its host. It covers
 * reality-check timer and alert progress, authentication and session request start and finish,
 * login, logout, expiry and session limits. It also carries requests to confirm logout through a
 * listener, change the soft-input mode, show a dialog, and register or unregister back-key
 * listeners.
 */
package com.calbeza.orchestrator.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;

import authapi.BackKeyListener;
import errors.AuthenticationError;

import com.calbeza.component.interfaces.DialogModel;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.user.AuthUser;

public interface AuthStateListener {
    void realityChecksTimerIncremented(int seconds);

    void realityChecksAlertWillDisplay(Bundle bundle);

    void realityChecksContinued(Bundle bundle);

    void onAuthenticateTriggered();

    void sessionRequestStarted();

    void sessionRequestFinished(AuthUser user, AuthenticationError error);

    void loggedIn();

    void loggedOut();

    void sessionExpired();

    void sessionLimitReached();

    void willLogout(@NonNull ResultReceiverWithSuccess listener);

    void setSoftInputMode(int layout);

    void addDialog(DialogModel model);

    void registerBackKeyListener(BackKeyListener backKeyListener);

    void unRegisterBackKeyListener(BackKeyListener backKeyListener);
}
