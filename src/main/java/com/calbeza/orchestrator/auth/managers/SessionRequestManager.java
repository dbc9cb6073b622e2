/*
 * Sends one authentication-state request through NetworkTask. On the main thread it copies
 * isAuthenticated onto both the user and its authentication data, then finish tells the host and
 * the callback. silent skips both host notifications. A failed call or an unparsable body ends as
 * a network error with the user left unchanged.
 */
package com.calbeza.orchestrator.auth.managers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.network.NetworkCallback;
import com.calbeza.orchestrator.network.NetworkTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import errors.AuthenticationError;
import okhttp3.Call;

/**
 * Asks the authentication service whether the session cookies still belong to a signed-in user
 * (authenticationstate) and sets the user's signed-in state from the answer. The host hears of the
 * start and the end; the callback gets the user, or a network error when there was no answer.
 */
public final class SessionRequestManager implements SessionRequestManagerApi, SessionRequestHandler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void executeSessionRequest(boolean silent, LoginResultCallback callback) {
        // sessionRequestStarted and sessionRequestFinished are paired: silent skips both.
        if (!silent) {
            AuthDep.getDep().sessionRequestStarted();
        }
        NetworkTask.executeNetworkDownloadRequest(ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ, new NetworkCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> finish(silent, callback, AuthenticationError.networkError(e.getMessage())));
            }

            @Override
            public void onResponse(String response) {
                mainHandler.post(() -> {
                    try {
                        // optBoolean returns false when the key is missing, so a body of {} signs
                        // the user out without an error.
                        boolean authenticated = new JSONObject(response).optBoolean("isAuthenticated");
                        AuthUser user = AuthDep.getDep().getUser();
                        // Both flags are set so the user and its authentication data agree.
                        user.setAuthenticated(authenticated);
                        user.getUserAuthenticationData().setAuthenticated(authenticated);
                        finish(silent, callback, null);
                    } catch (JSONException e) {
                        finish(silent, callback, AuthenticationError.networkError(e.getMessage()));
                    }
                });
            }

            // A cancelled call reports nothing: neither the host nor the callback hears of it.
            @Override
            public void onCancelled(Call call) {
            }
        }, new Bundle());
    }

    private void finish(boolean silent, LoginResultCallback callback, AuthenticationError error) {
        // The user is read at finish, so on an error the callback gets the user as it was.
        AuthUser user = AuthDep.getDep().getUser();
        if (!silent) {
            AuthDep.getDep().sessionRequestFinished(user, error);
        }
        // callback may be null; the host is still told unless silent.
        if (callback != null) {
            callback.onComplete(user, error);
        }
    }
}
