package com.calbeza.orchestrator.auth.managers;

/**
 * The reality checks and the inactivity alert of a signed-in session (SessionExpiryManager):
 * followed from the login (start) to the logout (stop).
 */
public interface SessionExpiryManagerApi {

    void start();

    void stop();

    /** Asks the reality-check service again when the next check is due. */
    void restartRealityChecks();

    /** While suppressed (during a game) an inactivity alert that comes due waits. */
    void suppressInactivityAlert(boolean suppress);

    /** While suppressed a reality check that comes due waits. */
    void suppressRealityChecks(boolean suppress);
}
