/*
 * Declares what LoginManager offers: picking and presenting a login route, sending standard, PIN,
 * fingerprint and keep-me-logged-in requests, choosing who receives results, offering fingerprint
 * or passcode setup after login, and checking authentication status through a session request.
 * LoginDelegate is the result receiver when one is set.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.RedirectionStatus;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.user.AuthUser;

import errors.AuthenticationError;

public interface LoginManagerApi {
    void authenticationMethodUpdated(AuthenticationConstants.AuthMethods availableLoginMethod);
    void executeFingerprintLoginRequest(String verificationToken);
    void executeKeepMeLoggedInReAuthenticationRequest(LoginDelegate loginDelegate);
    void executeLoginRequest(String username, String password, boolean asAutoLogin);
    void executePinLoginRequest(String verificationToken);
    void handleLoginFailed();
    void handleLoginFailedWithGeneralSetupError();
    void presentAvailableLogin(AllowedLoginMethods membersService);
    void presentPostLoginView(LoginCompletionListener completion);
    void presentStandardLoginDialog();
    void requestAuthenticationMethods(boolean isLoading, final LoginCompletionListener completionListener);
    void setupForFingerprintLogin();
    void setupForPasscodeLogin();
    void setupForStandardLogin();
    void updateAuthenticationStatus(SessionRequestManager.LoginResultCallback callback, LoginManager.LoggedInStatusListener loggedInStatusListener, RedirectionStatus redirectionStatus);

    /**
     * Both methods get the manager that produced the result; loginSuccess follows only a session
     * that confirmed an authenticated user.
     */
    public interface LoginDelegate {
        void loginDidFail(LoginManagerApi loginManager, AuthenticationError error);
        void loginSuccess(LoginManagerApi loginManager, AuthUser user);
    }
}
