package com.calbeza.orchestrator.auth.managers;

/**
 * Asks the server for the session of the current user and updates the user with it.
 */
public interface SessionRequestManagerApi {
    void executeSessionRequest(boolean silent, SessionRequestManager.LoginResultCallback callback);
}
