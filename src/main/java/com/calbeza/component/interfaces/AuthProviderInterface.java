package com.calbeza.component.interfaces;

/**
 * The part of the orchestrator's authentication the components use: whether the user is logged
 * in, logging in and out, the reality checks, and holding back the inactivity alert (during a game).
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
}
