/*
 * init creates the module and publishes it in the static dep, and only then builds the managers
 * and providers that take it. So getDep returns null before init, and the parts are built against
 * a module whose later fields are still unset. Most getters hand back fields, but the members
 * service manager is looked up in AppDep on every call and the session limit manager is null. Each
 * AuthStateListener call goes to the host unchanged, except that loggedIn and loggedOut first
 * start and stop the session expiry manager.
 */
package com.calbeza.orchestrator.auth;

import android.content.Context;
import android.os.Bundle;

import com.calbeza.orchestrator.AppDep;

import com.calbeza.component.interfaces.DialogModel;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginProvider;
import com.calbeza.orchestrator.auth.managers.AuthenticationEvents;
import com.calbeza.orchestrator.auth.managers.AuthenticationManager;
import com.calbeza.orchestrator.auth.managers.LoginManager;
import com.calbeza.orchestrator.auth.managers.LoginManagerApi;
import com.calbeza.orchestrator.auth.managers.LogoutManager;
import com.calbeza.orchestrator.auth.managers.LogoutManagerApi;
import com.calbeza.orchestrator.auth.managers.MembersServiceManagerApi;
import com.calbeza.orchestrator.auth.managers.NetworkRequestManager;
import com.calbeza.orchestrator.auth.managers.NetworkRequestManagerApi;
import com.calbeza.orchestrator.auth.managers.SessionExpiryManager;
import com.calbeza.orchestrator.auth.managers.SessionExpiryManagerApi;
import com.calbeza.orchestrator.auth.managers.SessionLimitManagerApi;
import com.calbeza.orchestrator.auth.managers.SessionRequestManager;
import com.calbeza.orchestrator.auth.managers.SessionRequestManagerApi;
import com.calbeza.orchestrator.auth.notifications.NotificationsCoordinator;
import com.calbeza.orchestrator.auth.providers.DefaultUserAuthState;
import com.calbeza.orchestrator.auth.providers.UserAuthState;
import com.calbeza.orchestrator.auth.uiEvents.AuthUIEvent;
import com.calbeza.orchestrator.auth.user.AuthUser;

import authapi.AuthenticationManagementInterface;
import authapi.BackKeyListener;
import authapi.ExternalAppConfiguration;
import authapi.MembersConfiguration;
import errors.AuthenticationError;
import keeploggedin.KeepMeLoggedInProvider;

/**
 * The auth module: builds its parts once (init) and is the management interface they reach each
 * other through. The host's callbacks (AuthStateListener) are handed on to the host.
 */
public final class AuthDep implements AuthenticationManagementInterface {

    /** The module, once built (Kotlin callers read it as AuthDep.dep). */
    public static AuthDep dep;

    /**
     * The Context that init was given, kept as is and handed out by getApplicationContext.
     */
    private final Context applicationContext;
    /**
     * Receives every AuthStateListener call in the region below.
     */
    private final AuthStateListener host;
    private final ExternalAppConfiguration externalAppConfiguration;
    private final MembersConfiguration membersConfiguration;

    /**
     * Built with the instance, before init's sequence runs, so these four exist even while the
     * later parts are being built.
     */
    private final UserAuthState userObjectProvider = new DefaultUserAuthState();
    private final NetworkRequestManagerApi networkRequestManager = new NetworkRequestManager();
    private final SessionRequestManagerApi sessionRequestManager = new SessionRequestManager();
    private final KeepMeLoggedInProvider keepMeLoggedInProvider = new KeepMeLoggedInProvider();
    /**
     * These are null between the constructor and init's assignments. presentationLayer is returned
     * by getDialogPresenter and also, as an AuthDialogView, by getPresentationLayer.
     */
    private AuthDialogPresenter presentationLayer;
    private AuthenticationManager authenticationManager;
    private LoginManager loginManager;
    private LogoutManager logoutManager;
    private StandardLoginProvider standardLoginProvider;
    private SessionExpiryManagerApi sessionExpiryManager;
    private NotificationsCoordinator notificationsCoordinator;

    /**
     * Private, so init is the only way in and every module is published in dep.
     */
    private AuthDep(Context applicationContext, AuthStateListener host, ExternalAppConfiguration externalAppConfiguration, MembersConfiguration membersConfiguration) {
        this.applicationContext = applicationContext;
        this.host = host;
        this.externalAppConfiguration = externalAppConfiguration;
        this.membersConfiguration = membersConfiguration;
    }

    /**
     * Builds the module. The parts are built after dep is set, as their constructors reach it.
     */
    public static AuthDep init(Context applicationContext, AuthStateListener host, ExternalAppConfiguration externalAppConfiguration, MembersConfiguration membersConfiguration) {
        AuthDep authDep = new AuthDep(applicationContext, host, externalAppConfiguration, membersConfiguration);
        // A second init replaces dep, while anything that kept the earlier module keeps using it.
        dep = authDep;
        // Built first, so the managers' constructors already find a presentation layer.
        // sessionExpiryManager and notificationsCoordinator come last and are still null while the
        // managers and the login provider are built.
        authDep.presentationLayer = new AuthDialogPresenter();
        authDep.authenticationManager = new AuthenticationManager(authDep);
        authDep.loginManager = new LoginManager(authDep);
        authDep.logoutManager = new LogoutManager(authDep);
        authDep.standardLoginProvider = new StandardLoginProvider(authDep);
        authDep.sessionExpiryManager = new SessionExpiryManager();
        authDep.notificationsCoordinator = new NotificationsCoordinator();
        return authDep;
    }

    /**
     * Returns null until init has run.
     */
    public static AuthDep getDep() {
        return dep;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The module is its own management interface.
     */
    public AuthenticationManagementInterface getManagementInterface() {
        return this;
    }

    public AuthDialogPresenter getDialogPresenter() {
        return presentationLayer;
    }

    public NotificationsCoordinator getNotificationsCoordinator() {
        return notificationsCoordinator;
    }

    /**
     * After a login: offers the passcode (or fingerprint) setup when the user has none; once that is
     * answered the app is told the post-login modals are dismissed.
     */
    public void presentPostModals() {
        // The callback is only built here and LoginManager decides when it runs. Running it raises
        // the AUTH_POST_LOGIN_MODALS_DISMISSED UI event.
        loginManager.presentPostLoginView(() -> AuthUIEvent.Companion.invoke(UIEventMessageType.AUTH_POST_LOGIN_MODALS_DISMISSED));
    }

    @Override
    public ExternalAppConfiguration getExternalAppConfiguration() {
        return externalAppConfiguration;
    }

    @Override
    public KeepMeLoggedInProvider getKeepMeLoggedInProvider() {
        return keepMeLoggedInProvider;
    }

    @Override
    public MembersConfiguration getMembersConfiguration() {
        return membersConfiguration;
    }

    @Override
    public LogoutManagerApi getLogoutManager() {
        return logoutManager;
    }

    /** The app's members service manager (AppDep's MEMBERS_SERVICE_MANAGER module), one for both. */
    @Override
    public MembersServiceManagerApi getMembersServiceManager() {
        // Looked up on every call and not held here, so AppDep's module has to be set up before
        // this is used.
        return AppDep.getDep().getMembersServiceManager();
    }

    @Override
    public NetworkRequestManagerApi getNetworkRequestManager() {
        return networkRequestManager;
    }

    @Override
    public AuthDialogView getPresentationLayer() {
        return presentationLayer;
    }

    @Override
    public SessionExpiryManagerApi getSessionExpiryManager() {
        return sessionExpiryManager;
    }

    /** None: the session dialogs follow session limits (see SessionLimitManagerApi). */
    @Override
    public SessionLimitManagerApi getSessionLimitManager() {
        // Callers get null from here and must check for it.
        return null;
    }

    @Override
    public SessionRequestManagerApi getSessionRequestManager() {
        return sessionRequestManager;
    }

    @Override
    public StandardLoginProvider getStandardLoginProvider() {
        return standardLoginProvider;
    }

    @Override
    public AuthUser getUser() {
        // Delegates to userObjectProvider each time, since this class keeps no user of its own.
        return userObjectProvider.getUser();
    }

    @Override
    public UserAuthState getUserObjectProvider() {
        return userObjectProvider;
    }

    @Override
    public AuthenticationEvents getExternalCallbacksManager() {
        // The AuthenticationManager built in init serves as the external callbacks manager, so the
        // login dialog's close and lost-login taps reach it.
        return authenticationManager;
    }

    @Override
    public LoginManagerApi getLoginManager() {
        return loginManager;
    }

    // region AuthStateListener: handed on to the host

    @Override
    public void realityChecksTimerIncremented(int seconds) {
        host.realityChecksTimerIncremented(seconds);
    }

    @Override
    public void realityChecksAlertWillDisplay(Bundle bundle) {
        host.realityChecksAlertWillDisplay(bundle);
    }

    @Override
    public void realityChecksContinued(Bundle bundle) {
        host.realityChecksContinued(bundle);
    }

    @Override
    public void onAuthenticateTriggered() {
        host.onAuthenticateTriggered();
    }

    @Override
    public void sessionRequestStarted() {
        host.sessionRequestStarted();
    }

    @Override
    public void sessionRequestFinished(AuthUser user, AuthenticationError error) {
        host.sessionRequestFinished(user, error);
    }

    /** Signed in: the session's reality checks and inactivity alert are followed from now on. */
    @Override
    public void loggedIn() {
        // Started before the host is told, so tracking is already running when the host reacts.
        sessionExpiryManager.start();
        host.loggedIn();
    }

    @Override
    public void loggedOut() {
        // Stopped before the host is told of the logout.
        sessionExpiryManager.stop();
        host.loggedOut();
    }

    @Override
    public void sessionExpired() {
        // Only forwarded: the expiry manager is stopped by loggedOut, not here.
        host.sessionExpired();
    }

    @Override
    public void sessionLimitReached() {
        host.sessionLimitReached();
    }

    @Override
    public void willLogout(ResultReceiverWithSuccess listener) {
        // The listener goes to the host as is, and nothing in this module calls it.
        host.willLogout(listener);
    }

    @Override
    public void setSoftInputMode(int layout) {
        // The int reaches the host unchanged, with no check here.
        host.setSoftInputMode(layout);
    }

    @Override
    public void addDialog(DialogModel model) {
        host.addDialog(model);
    }

    @Override
    public void registerBackKeyListener(BackKeyListener backKeyListener) {
        host.registerBackKeyListener(backKeyListener);
    }

    @Override
    public void unRegisterBackKeyListener(BackKeyListener backKeyListener) {
        host.unRegisterBackKeyListener(backKeyListener);
    }

    // endregion
}
