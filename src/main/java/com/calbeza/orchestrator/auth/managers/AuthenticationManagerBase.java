/*
 * Gives authentication managers one access point to shared services: each getter reads the current
 * value from the AuthenticationManagementInterface passed to the constructor rather than caching
 * it, so callers see whatever that interface returns at call time. It also fills in the
 * EventQueueProvider hooks, ignoring incoming events and reporting the app as always in the
 * foreground.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.auth.AuthDialogView;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginProvider;
import com.calbeza.orchestrator.auth.providers.EventQueueProvider;
import com.calbeza.orchestrator.auth.providers.UserAuthState;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import authapi.AuthenticationManagementInterface;
import authapi.ExternalAppConfiguration;
import authapi.MembersConfiguration;
import keeploggedin.KeepMeLoggedInProvider;

public abstract class AuthenticationManagerBase extends EventQueueProvider {

    /**
     * Fixed for the manager's lifetime; all the getters below go through it,
     * getUserAuthenticationData by way of getUser.
     */
    private final AuthenticationManagementInterface authenticationManagementInterface;

    public AuthenticationManagerBase(AuthenticationManagementInterface authenticationManagementInterface) {
        this.authenticationManagementInterface = authenticationManagementInterface;
    }

    public ExternalAppConfiguration getExternalAppConfiguration() {
        return authenticationManagementInterface.getExternalAppConfiguration();
    }

    public KeepMeLoggedInProvider getKeepMeLoggedInProvider() {
        return authenticationManagementInterface.getKeepMeLoggedInProvider();
    }

    public AuthenticationManagementInterface getManagementInterface() {
        return authenticationManagementInterface;
    }

    public MembersConfiguration getMembersConfiguration() {
        return authenticationManagementInterface.getMembersConfiguration();
    }

    public LogoutManagerApi getLogoutManager() {
        return authenticationManagementInterface.getLogoutManager();
    }

    public MembersServiceManagerApi getMembersServiceManager() {
        return authenticationManagementInterface.getMembersServiceManager();
    }

    public NetworkRequestManagerApi getNetworkRequestManager() {
        return authenticationManagementInterface.getNetworkRequestManager();
    }

    public AuthDialogView getPresentationLayer() {
        return authenticationManagementInterface.getPresentationLayer();
    }

    public SessionExpiryManagerApi getSessionExpiryManager() {
        return authenticationManagementInterface.getSessionExpiryManager();
    }

    public SessionLimitManagerApi getSessionLimitManager() {
        return authenticationManagementInterface.getSessionLimitManager();
    }

    public SessionRequestManagerApi getSessionRequestManager() {
        return authenticationManagementInterface.getSessionRequestManager();
    }

    public StandardLoginProvider getStandardLoginProvider() {
        return authenticationManagementInterface.getStandardLoginProvider();
    }

    /**
     * Each call asks the interface again, so a user replaced after login is picked up by the next
     * call.
     */
    public AuthUser getUser() {
        return authenticationManagementInterface.getUser();
    }

    public UserAuthenticationData getUserAuthenticationData() {
        // Goes through getUser, so it needs a user to be present; a null user makes this call
        // throw NullPointerException.
        return this.getUser().getUserAuthenticationData();
    }

    public UserAuthState getUserObjectProvider() {
        return authenticationManagementInterface.getUserObjectProvider();
    }


    // region EventQueueProvider
    @Override
    public void handleIncomingEvents() {
    }
    // endregion

    @Override
    public boolean isAppInForeground() {
        // Fixed at true, so whatever consults this on a manager always treats it as in the
        // foreground.
        return true;
    }
}
