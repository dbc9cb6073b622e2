/*
 * Turns each of the three login kinds into a flat JSON body and hands it to a LoginRequest, which
 * sends it and reports to the listener. The public methods differ only in the key/value pairs they
 * pass to send. send pairs those up, writes null values as JSON null and starts the request.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.auth.network.requests.LoginRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the login request bodies: password, passcode (pin) and keep-me-logged-in.
 */
public final class NetworkRequestManager implements NetworkRequestManagerApi {

    @Override
    public void executeLoginRequest(String username, String password, String loginType, String deviceId, LoginRequest.LoginRequestListener listener) {
        // loginType travels twice: as a body field and as LoginRequest's own argument.
        send(loginType, listener, "username", username, "password", password, "loginType", loginType, "deviceId", deviceId);
    }

    @Override
    public void executePinLoginRequest(String verificationToken, String loginType, String authenticationToken, String deviceId, LoginRequest.LoginRequestListener listener) {
        send(loginType, listener, "pin", verificationToken, "authenticationToken", authenticationToken, "loginType", loginType, "deviceId", deviceId);
    }

    @Override
    public void executeKeepMeLoggedInReAuthenticationRequest(String authenticationToken, String loginType, String deviceId, LoginRequest.LoginRequestListener listener) {
        send(loginType, listener, "authenticationToken", authenticationToken, "loginType", loginType, "deviceId", deviceId);
    }

    /**
     * keysAndValues must hold an even count: the key at index i, its value at i + 1.
     */
    private void send(String loginType, LoginRequest.LoginRequestListener listener, String... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // A null value becomes JSONObject.NULL because org.json's put with a null value
                // removes the key. So ("pin", null) still sends "pin": null.
                body.put(keysAndValues[i], keysAndValues[i + 1] == null ? JSONObject.NULL : keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // Rethrown unchecked, so the three callers need no JSONException handling.
            throw new IllegalArgumentException(e);
        }
        // execute only enqueues the call, so send returns before any answer reaches the listener.
        new LoginRequest(body, loginType, listener).execute();
    }
}
