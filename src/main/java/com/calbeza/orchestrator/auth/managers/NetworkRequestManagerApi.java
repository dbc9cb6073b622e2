/*
 * The three login requests of the auth module. One sends a username and password, one a pin with a
 * stored authentication token, and one the token alone to re-authenticate. Each answers through a
 * LoginRequestListener.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.auth.network.requests.LoginRequest;

/**
 * Sends the login requests; each reports to the listener on the main thread.
 */
public interface NetworkRequestManagerApi {
    void executeLoginRequest(String username, String password, String loginType, String deviceId, LoginRequest.LoginRequestListener listener);

    /**
     * In the implementation, verificationToken is sent under the "pin" key.
     */
    void executePinLoginRequest(String verificationToken, String loginType, String authenticationToken, String deviceId, LoginRequest.LoginRequestListener listener);

    void executeKeepMeLoggedInReAuthenticationRequest(String authenticationToken, String loginType, String deviceId, LoginRequest.LoginRequestListener listener);
}
