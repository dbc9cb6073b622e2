/*
 * Drives sign-in by choosing a login route (fingerprint, passcode, keep-me-logged-in or the
 * standard dialog), sending the matching network request with itself as listener, and carrying the
 * result through a fixed chain. A successful request goes to LoginResponseHandler, whose callbacks
 * refresh the members service, optionally run a domain redirection check, and then run a session
 * request whose result lands in handleSessionCompleted. Failures along this chain are funnelled
 * into finishWithLoginError, which resets the user before reporting. Outcomes go to the current
 * LoginDelegate when one is set; otherwise fingerprint or passcode UI events are chosen by
 * authMethod, and the setupFor methods set both fields. AuthUIEvents from the event bus are
 * queued, and handleIncomingEvents drains them.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.AcceptanceListener;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.interfaces.RedirectionStatus;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.APIErrorCode;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginStatus;
import com.calbeza.orchestrator.auth.network.requests.LoginRequest;
import com.calbeza.orchestrator.auth.uiEvents.AuthUIEvent;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;
import com.calbeza.orchestrator.enums.LogoutType;
import com.calbeza.orchestrator.uiEvents.RedirectionUIEvent;
import com.calbeza.component.uiEvents.SimpleUIEvent;
import com.calbeza.component.StringIds;
import app.auth.response.LoginAuthResult;
import okhttp3.HttpUrl;

import authapi.AuthenticationManagementInterface;
import errors.AuthenticationError;
import loginevents.LoginUIEvents;
import loginresponse.LoginResponseHandler;
import org.greenrobot.eventbus.Subscribe;

public final class LoginManager extends AuthenticationManagerBase implements LoginManagerApi, LoginRequest.LoginRequestListener, LoginResponseHandler.LoginResponseListener {
    public static final String TAG = "com.calbeza.orchestrator.auth.managers.l";

    /**
     * Created once in the constructor; each successful login result is passed to it with this
     * manager as the listener for its outcome callbacks.
     */
    private final LoginResponseHandler loginResponseHandler;

    /**
     * Receiver of login success and failure; when null, results fall back to the authMethod-driven
     * UI events. It is set by setDelegate, setupForStandardLogin and the keep-me-logged-in
     * request, and cleared by the fingerprint and passcode setup methods.
     */
    private LoginDelegate delegate;
    /**
     * Only Fingerprint and Pin are assigned, by the matching setupFor methods; it starts null, and
     * setupForStandardLogin leaves it unchanged, so an earlier value stays. Any other value makes
     * the fallback handlers emit nothing.
     */
    private AuthenticationConstants.AuthMethods authMethod;

    public LoginManager(AuthenticationManagementInterface managementInterface) {
        super(managementInterface);
        this.loginResponseHandler = new LoginResponseHandler();
        register();
    }

    /**
     * An UnauthenticatedError code clears the stored authenticated flag even when loginCallback is
     * null. A members-notifications-required error logs out with the standard type and reports the
     * user with a null error, so the caller sees no failure. Otherwise the listener is told true
     * only when a user came back and the user object provider says authenticated, and the callback
     * gets the user and error as received.
     */
    private void handleAuthenticationStatusUpdated(SessionRequestManager.LoginResultCallback loginCallback, LoggedInStatusListener loggedInStatusListener, AuthUser user, AuthenticationError error) {
        if (error != null && error.getErrorCode() == APIErrorCode.UnauthenticatedError.getErrorCode()) {
            getUserAuthenticationData().setAuthenticated(false);
        }

        if (loginCallback != null) {
            if (error != null && error.isMembersNotificationsRequiredError()) {
                getLogoutManager().logout(LogoutType.STANDARD);
                loginCallback.onComplete(user, null);
            } else {
                if (user != null && isAuthenticated()) {
                    loggedInStatusListener.loggedInStatus(true);
                }
                loginCallback.onComplete(user, error);
            }
        }
    }

    /**
     * The delegate wins when present; without one, only the numeric error code reaches the
     * fingerprint or passcode failure event.
     */
    private void handleLoginDidFail(final AuthenticationError error) {
        if (delegate != null) {
            delegate.loginDidFail(this, error);
        } else {
            onLoginDidFail(error.getErrorCode());
        }
    }

    private void notifyLoginFailed(final AuthenticationError error) {
        handleLoginDidFail(error);
    }

    /**
     * The static invoke methods let outside code reach the private finish handlers of a given
     * manager; owner must be non-null.
     */
    public static void invokeFinishWithLoginError(LoginManager owner, AuthenticationError error) {
        owner.notifyLoginFailed(error);
    }

    public static void invokeNotificationsRequiredFinish(LoginManager owner, AuthUser user, AuthenticationError error) {
        owner.handleNotificationsRequiredFinish(user, error);
    }

    public static void invokeUserCompleted(LoginManager owner, AuthUser user, AuthenticationError error) {
        owner.handleUserCompleted(user, error);
    }

    /**
     * Result handler for the redirection check started by redirectThenNotificationsRequired. Only
     * an error that is not the members-notifications-required kind aborts the login; no error, or
     * that specific error, both lead to the AUTH_NOTIFICATIONS_REQUIRED event.
     */
    private void handleNotificationsRequiredFinish(AuthUser user, AuthenticationError error) {
        if (error != null && !error.isMembersNotificationsRequiredError()) {
            finishWithLoginError(error);
        } else {
            handleNotificationsRequired();
        }
    }

    /**
     * Result handler for the redirection check started by redirectThenSessionRequest. An error is
     * fatal only when the returned user is not authenticated; an error with an authenticated user
     * still goes on to the session request.
     */
    private void handleUserCompleted(AuthUser user, AuthenticationError error) {
        if (error != null && !user.getUserAuthenticationData().isAuthenticated()) {
            finishWithLoginError(error);
        } else {
            getSessionRequestManager().executeSessionRequest(false, this::handleSessionCompleted);
        }
    }

    /**
     * The user object is reset first, so the delegate or UI events see a cleared user. Errors
     * asking for an authentication methods update invalidate the members service and refresh it,
     * keyed by its current country code, then report the failure from that refresh's finish
     * callback; with no country code the failure is reported directly. Other errors clear stored
     * authentication data first when the error asks for it.
     */
    public void finishWithLoginError(final AuthenticationError error) {
        getUser().reset();

        if (error.errorRequiresAuthenticationMethodsUpdate()) {
            final String updatedAuthMethods = getMembersServiceManager().getCountryCode();

            if (updatedAuthMethods != null) {
                getMembersServiceManager().invalidate();
                // updateMembersService runs its completion right after starting the update, so the
                // failure is reported within this same call.
                updateMembersService(updatedAuthMethods, () -> notifyLoginFailed(error));
            } else {
                notifyLoginFailed(error);
            }
        } else {
            if (error.errorRequiresAuthenticationDataReset()) {
                getUserAuthenticationData().resetAuthenticationData();
            }
            handleLoginDidFail(error);
        }
    }

    /**
     * End of the login chain, reached from the session request and from the
     * AUTH_NOTIFICATIONS_COMPLETE event. A null error is not enough: the user's authentication
     * data must also say authenticated, or the login fails with loginNotAuthenticatedError. On
     * success the customer ID, when present, is handed to AnalyticsHub before the outcome is
     * reported.
     */
    public void handleSessionCompleted(AuthUser user, AuthenticationError error) {
        if (error != null) {
            finishWithLoginError(error);
        } else {
            if (!user.getUserAuthenticationData().isAuthenticated()) {
                finishWithLoginError(AuthenticationError.loginNotAuthenticatedError());
            } else {
                if (user.getCustomerID() != null) {
                    AnalyticsHub.get().setCustomerID(user.getCustomerID());
                }

                if (delegate != null) {
                    // With a delegate, loginSuccess runs first and AUTH_STANDARD_LOGIN_SUCCESS
                    // follows; without one, that event is not sent and only the fingerprint or
                    // passcode success event can fire.
                    delegate.loginSuccess(this, user);
                    SimpleUIEvent.Companion.invoke(UIEventMessageType.AUTH_STANDARD_LOGIN_SUCCESS);
                } else {
                    onLoginSuccess();
                }
            }
        }
    }

    //LoginRequestListener overrides////////////////////////////////////////////////////////////////////
    
    @Override
    public void loginRequestCompletedSuccessfully(LoginAuthResult result) {
        // loggedIn is signalled before the response is parsed, so it fires even if the handler
        // then reports an error through loginResponseHandlerFailedWithError.
        getManagementInterface().loggedIn();
        loginResponseHandler.handleLoginResponse(result, this);
    }

    @Override
    public void loginRequestDidFail(AuthenticationError error) {
        finishWithLoginError(error);
    }

    //LoginResponseListener overrides///////////////////////////////////////////////////////////////////

    @Override
    public void loginResponseHandlerFailedWithError(AuthenticationError error) {
        finishWithLoginError(error);
    }

    //Other internal methods////////////////////////////////////////////////////////////////////////////

    private AcceptanceListener createSetupCompletion(LoginCompletionListener completion) {
        // The accepted flag from the setup offer is ignored; completion runs whether the offer was
        // accepted or declined.
        return accepted -> {
            if (completion != null) {
                completion.onComplete();
            }
        };
    }

    private void doRedirectionCheck(SessionRequestManager.LoginResultCallback callback) {
        // The callback travels inside the REDIRECTION_CHECK event and is later called with a user
        // and an error by whatever handles that event.
        RedirectionUIEvent.Companion.invoke(UIEventMessageType.REDIRECTION_CHECK, callback);
    }

    private boolean isAuthenticated() {
        return getUserObjectProvider().isAuthenticated();
    }

    /**
     * Without domain redirection support, the check is skipped and the notifications-required
     * event fires directly.
     */
    private void redirectThenNotificationsRequired() {
        if (getExternalAppConfiguration().supportsDomainRedirection()) {
            doRedirectionCheck(this::handleNotificationsRequiredFinish);
        } else {
            handleNotificationsRequired();
        }
    }

    /**
     * Without domain redirection support, the session request runs at once, bypassing
     * handleUserCompleted's error filter.
     */
    private void redirectThenSessionRequest() {
        if (getExternalAppConfiguration().supportsDomainRedirection()) {
            doRedirectionCheck(this::handleUserCompleted);
        } else {
            getSessionRequestManager().executeSessionRequest(false, this::handleSessionCompleted);
        }
    }

    /**
     * Passes the members service manager itself as the allowed-methods source; used after a fresh
     * authentication methods load.
     */
    private void presentAvailableLoginFromManager() {
        presentAvailableLogin(getMembersServiceManager());
    }

    /**
     * The loaded response is not read; this only ends the loading state with
     * AUTH_LOADING_COMPLETED and then runs the listener, which may be null.
     */
    private static void onAuthenticationMethodsLoaded(final LoginCompletionListener completionListener, AuthenticationMethodsResponse authenticationMethods) {
        AuthUIEvent.Companion.invoke(UIEventMessageType.AUTH_LOADING_COMPLETED);
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * If keep-me-logged-in is on locally but the refreshed methods no longer allow it, the auth
     * type drops to Standard; every other case leaves it unchanged.
     */
    private void onMembersServiceUpdated(AuthenticationMethodsResponse authenticationMethods) {
        if (getUserAuthenticationData().isKeepMeLoggedInEnabled() && !authenticationMethods.isKeepMeLoggedInAuthenticationAllowed()) {
            authenticationMethodUpdated(AuthenticationConstants.AuthMethods.Standard);
        }
    }

    /**
     * Fallback when no delegate is set; authMethod picks the event, and the error code travels
     * with it.
     */
    private void onLoginDidFail(int errorCode) {
        if (authMethod == AuthenticationConstants.AuthMethods.Fingerprint) {
            LoginUIEvents.Companion.invoke(UIEventMessageType.FINGERPRINT_LOGIN_DID_FAIL, errorCode);
        } else if (authMethod == AuthenticationConstants.AuthMethods.Pin) {
            LoginUIEvents.Companion.invoke(UIEventMessageType.PASSCODE_LOGIN_DID_FAIL, errorCode);
        }
    }

    private void onLoginSuccess() {
        if (authMethod == AuthenticationConstants.AuthMethods.Fingerprint) {
            LoginUIEvents.Companion.invoke(UIEventMessageType.FINGERPRINT_LOGIN_SUCCESS);
        } else if (authMethod == AuthenticationConstants.AuthMethods.Pin) {
            LoginUIEvents.Companion.invoke(UIEventMessageType.PASSCODE_LOGIN_SUCCESS);
        }
    }

    //LoginManagerApi overrides/////////////////////////////////////////////////////////////////////////

    @Override
    public void authenticationMethodUpdated(AuthenticationConstants.AuthMethods availableLoginMethod) {
        getManagementInterface().getUserObjectProvider().setAuthType(availableLoginMethod);
    }

    @Override
    public void executeFingerprintLoginRequest(String verificationToken) {
        // Fingerprint login reuses the PIN request path, differing only in the Fingerprint login
        // type. Without a stored auth token or device ID, no request is sent and no listener
        // callback fires, so the caller gets no result.
        final String netKey = getUserAuthenticationData().getAuthToken();
        final String deviceID = getUserAuthenticationData().getDeviceID();

        if (netKey!=null && deviceID!=null) {
            getNetworkRequestManager().executePinLoginRequest(verificationToken, AuthenticationConstants.AuthMethods.Fingerprint.getLoginType(), netKey, deviceID, this);
        }
    }

    @Override
    public void executeKeepMeLoggedInReAuthenticationRequest(LoginDelegate loginDelegate) {
        // The delegate is replaced before the token check, so it changes even when no request is
        // sent.
        this.delegate = loginDelegate;
        final String netKey = getUserAuthenticationData().getAuthToken();
        final String deviceID = getUserAuthenticationData().getDeviceID();

        if (netKey!=null && deviceID!=null) {
            getNetworkRequestManager().executeKeepMeLoggedInReAuthenticationRequest(netKey, AuthenticationConstants.AuthMethods.AutoLogin.getLoginType(), deviceID, this);
        }
    }

    @Override
    public void executeLoginRequest(String username, String password, boolean autoLoginEnabled) {
        // Example: autoLoginEnabled true sends the AutoLogin login type and false sends Standard;
        // the stored device ID is passed without a null check.
        AuthenticationConstants.AuthMethods authenticationMethod = autoLoginEnabled ? AuthenticationConstants.AuthMethods.AutoLogin : AuthenticationConstants.AuthMethods.Standard;
        getNetworkRequestManager().executeLoginRequest(username, password, authenticationMethod.getLoginType(), getUserAuthenticationData().getDeviceID(), this);
    }

    @Override
    public void executePinLoginRequest(String verificationToken) {
        final String netKey = getUserAuthenticationData().getAuthToken();
        final String deviceID = getUserAuthenticationData().getDeviceID();

        if (netKey!=null && deviceID!=null) {
            String loginIdentifier = AuthenticationConstants.AuthMethods.Pin.getLoginType();
            getNetworkRequestManager().executePinLoginRequest(verificationToken, loginIdentifier, netKey, deviceID, this);
        }
    }

    public LoginDelegate getDelegate() {
        return delegate;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public UserAuthenticationData getUserAuthenticationData() {
        return super.getUserAuthenticationData();
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the queue fully; every event, handled here or not, is also passed to the base
        // class handler. AUTH_NOTIFICATIONS_COMPLETE resumes the login with the current user and
        // the event's error, as if the session request had returned.
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            switch (event.getUIEventType()) {
                case AUTH_NOTIFICATIONS_COMPLETE:
                    // The cast relies on queued events being AuthUIEvents, which is all
                    // onEventMessage adds.
                    AuthUIEvent notificationCompleteEvent = (AuthUIEvent) event;
                    handleSessionCompleted(getUser(), notificationCompleteEvent.getError());
                    break;
            }
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public void handleLoginFailed() {
        presentStandardLoginDialog();
    }

    @Override
    public void handleLoginFailedWithGeneralSetupError() {
        getPresentationLayer().presentGeneralSetupError(getStandardLoginProvider().getAlertParameters(StandardLoginStatus.FAILED));
    }

    public void handleNotificationsRequired() {
        AuthUIEvent.Companion.invoke(UIEventMessageType.AUTH_NOTIFICATIONS_REQUIRED);
    }

    @Override
    public void loginResponseHandlerNotificationsRequired(String updatedAuthMethods) {
        // The members service update comes first, then the optional redirection check, then the
        // AUTH_NOTIFICATIONS_REQUIRED event.
        updateMembersService(updatedAuthMethods, this::redirectThenNotificationsRequired);
    }

    @Override
    public void loginResponseHandlerUserCompleted(String updatedAuthMethods, final String screenTitle) {
        // screenTitle is not used; the path is members service update, optional redirection check,
        // then the session request.
        updateMembersService(updatedAuthMethods, this::redirectThenSessionRequest);
    }

    @Subscribe
    public void onEventMessage(AuthUIEvent e) {
        addToUIEventQueue(e);
    }

    //Handles login flow.
    public void performConfiguredLoginType(AllowedLoginMethods membersService) {
        //Note: Order of preference for login types.
        if (getUserAuthenticationData().fingerprintIsEnabled() && membersService.isFingerprintAuthenticationAllowed()) {
            // Each route needs both the local setting and the service permission. Example:
            // fingerprint enabled but not allowed, passcode enabled and allowed, gives
            // PASSCODE_PERFORM; if nothing matches, the standard login is shown.
            LoginUIEvents.Companion.invoke(UIEventMessageType.FINGERPRINT_PERFORM);
        } else if (getUserAuthenticationData().passcodeIsEnabled() && membersService.isPasscodeAuthenticationAllowed()) {
            LoginUIEvents.Companion.invoke(UIEventMessageType.PASSCODE_PERFORM);
        } else if (getUserAuthenticationData().isKeepMeLoggedInEnabled() && membersService.isKeepMeLoggedInAuthenticationAllowed()) {
            getKeepMeLoggedInProvider().executeKeepMeLoggedInReAuthenticationRequest();
        } else {
            getStandardLoginProvider().presentStandardLogin();
        }
    }

    @Override
    public void presentAvailableLogin(AllowedLoginMethods membersService) {
        // Validity is checked on the manager, not on the passed membersService. When the manager
        // is invalid, methods are reloaded behind a loading alert and this method is re-entered
        // with the manager as the source, so the caller's argument is dropped.
        if (getMembersServiceManager().isValid()) {
            performConfiguredLoginType(membersService);
        } else {
            requestAuthenticationMethods(true, this::presentAvailableLoginFromManager);
        }
    }

    @Override
    public void presentPostLoginView(LoginCompletionListener completion) {
        // Fingerprint setup is preferred over passcode setup, and at most one offer is made per
        // call; with neither offer, the completion runs at once.
        if (AppDepComponent.componentDep.getFingerprintProvider().shouldOfferFingerprintLogin()) {
            AppDepComponent.componentDep.getFingerprintProvider().offerFingerprintSetup(createSetupCompletion(completion));
        } else if (AppDepComponent.componentDep.getPasscodeProvider().shouldOfferPasscodeLogin()) {
            AppDepComponent.componentDep.getPasscodeSetupProvider().offerPasscodeSetup(createSetupCompletion(completion));
        } else if (completion != null) {
            completion.onComplete();
        }
    }

    @Override
    public void presentStandardLoginDialog() {
        getPresentationLayer().presentStandardLoginDialog();
    }

    @Override
    public void requestAuthenticationMethods(boolean isLoading, final LoginCompletionListener completionListener) {
        if (isLoading) {
            getPresentationLayer().presentLoadingAlert(AppDepComponent.componentDep.getStringsProvider().getString(
                    "General", "Loading", StringIds.loading));
        }
        // This load is keyed by the external app configuration's country code, whereas
        // finishWithLoginError refreshes with the members service manager's own country code.
        getMembersServiceManager().updateAuthenticationMethods(getExternalAppConfiguration().getCountryCode(), authenticationMethods -> onAuthenticationMethodsLoaded(completionListener, authenticationMethods));
    }

    public void setDelegate(LoginDelegate loginDelegate) {
        this.delegate = loginDelegate;
    }

    @Override
    public void setupForFingerprintLogin() {
        // With no delegate, results go to the fingerprint UI events.
        delegate = null;
        authMethod = AuthenticationConstants.AuthMethods.Fingerprint;
    }

    @Override
    public void setupForPasscodeLogin() {
        // With no delegate, results go to the passcode UI events.
        delegate = null;
        authMethod = AuthenticationConstants.AuthMethods.Pin;
    }

    @Override
    public void setupForStandardLogin() {
        // The standard login provider receives results directly; the cast throws
        // ClassCastException if it does not implement LoginDelegate, and authMethod is left as it
        // was.
        delegate = (LoginDelegate) getManagementInterface().getStandardLoginProvider();
    }

    @Override
    public void updateAuthenticationStatus(SessionRequestManager.LoginResultCallback callback, LoggedInStatusListener loggedInStatusListener, RedirectionStatus redirectionStatus) {
        // When a check is requested, the potential redirection URL is parsed (HttpUrl.get throws
        // IllegalArgumentException on a malformed URL), and a cookie is synced between it and the
        // performant domain before the check.
        if (getExternalAppConfiguration().supportsDomainRedirection() && redirectionStatus.shouldCheckRedirection()) {
            String domain = redirectionStatus.potentialRedirectionUrl();
            HttpUrl hUrl = HttpUrl.get(domain);
            getUserAuthenticationData().syncPSTKCookie(getExternalAppConfiguration().getPerformantDomain(), hUrl);

            // A redirection error goes to finishWithLoginError and the caller's callback is not
            // called; only a clean check leads to the session request and
            // handleAuthenticationStatusUpdated.
            doRedirectionCheck((user, error) -> {
                if (error != null) {
                    finishWithLoginError(error);
                } else {
                    getSessionRequestManager().executeSessionRequest(false, (u, e) -> handleAuthenticationStatusUpdated(callback, loggedInStatusListener, u, e));
                }
            });
        } else {
            getSessionRequestManager().executeSessionRequest(false, (user, error) -> handleAuthenticationStatusUpdated(callback, loggedInStatusListener, user, error));
        }
    }

    /**
     * Called only with true here, once the session request returns an authenticated user.
     */
    public interface LoggedInStatusListener {
        void loggedInStatus(boolean loggedIn);
    }

    /**
     * finishCompletion is called right after updateAuthenticationMethods returns, not from its
     * callback, so it must be non-null; whether onMembersServiceUpdated has run by then depends on
     * how the update delivers its result.
     */
    public void updateMembersService(String updatedAuthMethods, LoginCompletionListener finishCompletion) {
        getMembersServiceManager().updateAuthenticationMethods(updatedAuthMethods, authenticationMethods -> onMembersServiceUpdated(authenticationMethods));
        finishCompletion.onComplete();
    }
}
