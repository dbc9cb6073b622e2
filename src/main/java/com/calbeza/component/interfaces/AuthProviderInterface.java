package com.calbeza.component.interfaces;

/**
 * The part of the orchestrator's authentication the components use: whether the user is logged
 * in, logging in and out, the reality checks, holding back the inactivity alert (during a game) and
 * the members notifications of a login.
 */
public interface AuthProviderInterface {

    boolean isAuthenticated();

    void authenticate();

    void logout();

    /**
     * Forgets the logged-in user (after a change of market), without a logout request.
     */
    void resetUser();

    void restartRealityChecks();

    void suppressInactivityAlert(boolean suppress);

    /**
     * While suppressed (a members page is up) a reality check that comes due waits.
     */
    void suppressRealityChecks(boolean suppress);

    /**
     * The members notifications page of a login is closed; with notificationDismissed the login
     * goes on.
     */
    void onNotificationWebViewComplete(boolean notificationDismissed);
}
