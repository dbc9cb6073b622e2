/*
 * Relays authentication events to a single registered AuthenticationDelegate, and most events do
 * nothing when none is set. Finishing the logic hands the delegate the current user and then
 * clears it, so one registration sees at most one finish call. A finished login is instead posted
 * to the main thread, and the login completion listener is completed directly whenever no delegate
 * will take it.
 */
package com.calbeza.orchestrator.auth.managers;

import android.os.Handler;
import android.os.Looper;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.auth.AuthenticationDelegate;
import com.calbeza.orchestrator.auth.user.AuthUser;

import authapi.AuthenticationManagementInterface;
import errors.AuthenticationError;

public final class AuthenticationManager extends AuthenticationManagerBase
        implements AuthenticationEvents {

    public static final String TAG = "com.calbeza.orchestrator.auth.managers.c";
    private AuthenticationDelegate authenticationDelegate;

    public AuthenticationManager(AuthenticationManagementInterface authenticationManagementInterface) {
        super(authenticationManagementInterface);
    }

    // region AuthenticationEvents

    @Override
    public void authenticationDidFail(AuthenticationError error) {
        if (authenticationDelegate != null) authenticationDelegate.authenticationDidFail(error);
    }

    @Override
    public void authenticationDidFinishLogic() {
        // Clearing after notifying makes later finish calls no-ops until setAuthenticationDelegate
        // is called again.
        if (authenticationDelegate != null) {
            authenticationDelegate.authenticationDidFinish(getUser());
            authenticationDelegate = null;
        }
    }

    @Override
    public void authenticationDidFinishLogin(
            AuthUser authUser,
            LoginCompletionListener loginCompletionListener
    ) {
        if (authenticationDelegate != null) {
            // The delegate is read again on the main thread, because it may be cleared before the
            // posted task runs.
            postOnMainThread(() -> notifyDelegateLoginFinished(authUser, loginCompletionListener));
        } else {
            // With no delegate the listener is completed at once, on the calling thread.
            loginCompletionListener.onComplete();
        }
    }

    @Override
    public void authenticationTappedJoin() {
        if (authenticationDelegate != null) {
            authenticationDelegate.authenticationTappedJoin();
            // Joining ends the flow: the delegate also receives authenticationDidFinish with the
            // current user and is then cleared.
            authenticationDidFinishLogic();
        }
    }

    @Override
    public void authenticationTappedLostLogin() {
        if (authenticationDelegate != null) authenticationDelegate.authenticationTappedLostLogin();
    }

    // endregion

    private void notifyDelegateLoginFinished(
            AuthUser authUser,
            LoginCompletionListener loginCompletionListener
    ) {
        AuthenticationDelegate delegate = authenticationDelegate;
        if (delegate != null) {
            delegate.authenticationDidFinishLogin(
                    authUser,
                    loginCompletionListener
            );
        } else if (loginCompletionListener != null) {
            loginCompletionListener.onComplete();
        }
    }

    private void postOnMainThread(Runnable r) {
        // Post only enqueues, so the task runs later on the main thread even when called from it.
        new Handler(Looper.getMainLooper()).post(r);
    }

    // region getters, setters

    public AuthenticationDelegate getAuthenticationDelegate() {
        return authenticationDelegate;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void setAuthenticationDelegate(AuthenticationDelegate authenticationDelegate) {
        this.authenticationDelegate = authenticationDelegate;
    }

    // endregion
}
