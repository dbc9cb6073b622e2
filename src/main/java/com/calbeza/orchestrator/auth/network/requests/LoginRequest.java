/*
 * Builds a POST of the JSON body to the login endpoint and enqueues it on the shared OkHttp
 * client. The answer is parsed into a LoginAuthResult for the given loginType. Every outcome
 * reaches exactly one listener method on the main thread. Success depends only on the parsed auth
 * status, never on the HTTP code.
 */
package com.calbeza.orchestrator.auth.network.requests;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.auth.response.LoginAuthResult;
import app.geometry.AppHelpers;
import errors.AuthenticationError;
import loginresponse.LoginResponseHandler;
import network.OkHttpClientProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One login request: POSTs the JSON body to the authentication service's login and reports on the
 * main thread. A LoginAuthResult that says Authenticated is a success; a refusal (an error status
 * with a LoginAuthResult) fails with the error it names; no readable answer fails as a network
 * error.
 */
public final class LoginRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Compared exactly and case-sensitively with the result's auth status.
     */
    private static final String AUTHENTICATED = "Authenticated";

    private final JSONObject body;
    private final String loginType;
    private final LoginRequestListener listener;
    /**
     * Listener calls are posted here, so they never run on OkHttp's thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoginRequest(JSONObject body, String loginType, LoginRequestListener listener) {
        this.body = body;
        this.loginType = loginType;
        this.listener = listener;
    }

    public void execute() {
        Request request = new Request.Builder()
                .url(AppHelpers.buildRequestUrl("gamingservices", "gam-client-auth-svcv1", "api", "login").build())
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No connection or timeout: a network error carrying the exception's message.
                mainHandler.post(() -> listener.loginRequestDidFail(AuthenticationError.networkError(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // A missing body becomes "", which then fails JSON parsing.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    mainHandler.post(() -> listener.loginRequestDidFail(AuthenticationError.networkError(e.getMessage())));
                    return;
                }
                // The code is read before close for the message below.
                int code = response.code();
                response.close();
                LoginAuthResult result;
                try {
                    result = new LoginAuthResult(new JSONObject(text), loginType);
                } catch (JSONException e) {
                    // An unparsable body fails with the status alone; for example, an HTML error
                    // page with status 502 gives "HTTP 502".
                    mainHandler.post(() -> listener.loginRequestDidFail(AuthenticationError.networkError("HTTP " + code)));
                    return;
                }
                // Any other status, including null, fails with the error LoginResponseHandler
                // derives from the result.
                if (AUTHENTICATED.equals(result.getAuthStatus())) {
                    mainHandler.post(() -> listener.loginRequestCompletedSuccessfully(result));
                } else {
                    mainHandler.post(() -> listener.loginRequestDidFail(LoginResponseHandler.errorFor(result)));
                }
            }
        });
    }

    /**
     * Exactly one of these is called per execute.
     */
    public interface LoginRequestListener {
        void loginRequestCompletedSuccessfully(LoginAuthResult result);

        void loginRequestDidFail(AuthenticationError error);
    }
}
