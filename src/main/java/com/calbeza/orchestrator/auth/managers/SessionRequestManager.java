package com.calbeza.orchestrator.auth.managers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.providers.NetworkRequestProvider;
import com.calbeza.orchestrator.services.ServiceMessageType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import errors.AuthenticationError;
import network.OkHttpClientProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Asks the authentication service whether the session cookies still belong to a signed-in user
 * (authenticationstate) and sets the user's signed-in state from the answer. The host hears of the
 * start and the end; the callback gets the user, or a network error when there was no answer.
 */
public final class SessionRequestManager implements SessionRequestManagerApi, SessionRequestHandler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void executeSessionRequest(boolean silent, LoginResultCallback callback) {
        if (!silent) {
            AuthDep.getDep().sessionRequestStarted();
        }
        OkHttpClientProvider.getOkHttpClient().newCall(NetworkRequestProvider.Companion.getRequest(ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ, new Bundle())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> finish(silent, callback, AuthenticationError.networkError(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                boolean successful = response.isSuccessful();
                response.close();
                mainHandler.post(() -> {
                    try {
                        if (!successful) throw new JSONException(text);
                        boolean authenticated = new JSONObject(text).optBoolean("isAuthenticated");
                        AuthUser user = AuthDep.getDep().getUser();
                        user.setAuthenticated(authenticated);
                        user.getUserAuthenticationData().setAuthenticated(authenticated);
                        finish(silent, callback, null);
                    } catch (JSONException e) {
                        finish(silent, callback, AuthenticationError.networkError(e.getMessage()));
                    }
                });
            }
        });
    }

    private void finish(boolean silent, LoginResultCallback callback, AuthenticationError error) {
        AuthUser user = AuthDep.getDep().getUser();
        if (!silent) {
            AuthDep.getDep().sessionRequestFinished(user, error);
        }
        if (callback != null) {
            callback.onComplete(user, error);
        }
    }
}
