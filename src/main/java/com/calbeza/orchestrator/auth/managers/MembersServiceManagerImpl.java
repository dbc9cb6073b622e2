/*
 * Sends the request through NetworkTask with the country code in a bundle. Each answer is handed
 * to the main thread, where a successful one is parsed and stored with its country code before the
 * listener is called. The flag getters read the stored response, so they are false until a parse
 * succeeds and again after invalidate. countryCode survives invalidate.
 */
package com.calbeza.orchestrator.auth.managers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calbeza.orchestrator.network.NetworkCallback;
import com.calbeza.orchestrator.network.NetworkTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

/**
 * The login methods the authentication service allows for a country (the app's
 * getauthenticationmethods request).
 * Valid from a successful answer until invalidated; while not valid it allows no quick method. A
 * failed request leaves it as it was and still calls the listener, with the methods it has.
 */
public final class MembersServiceManagerImpl implements MembersServiceManagerApi {

    /**
     * Moves every answer to the main thread, so the fields are written and the listener is called
     * there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthenticationMethodsResponse methods;
    private String countryCode;

    @Override
    public void updateAuthenticationMethods(String countryCode, AuthenticationMethodsListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("COUNTRY_CODE", countryCode);
        NetworkTask.executeNetworkDownloadRequest(ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_METHODS_REQ, new NetworkCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The stored methods are left alone. The listener gets them, or an all-false
                // response if none were ever loaded.
                mainHandler.post(() -> listener.onAuthenticationMethodsLoaded(current()));
            }

            @Override
            public void onResponse(String response) {
                mainHandler.post(() -> {
                    // If Gson returns null for the body, methods becomes null and the manager
                    // turns invalid even though the request succeeded.
                    methods = new Gson().fromJson(response, AuthenticationMethodsResponse.class);
                    MembersServiceManagerImpl.this.countryCode = countryCode;
                    listener.onAuthenticationMethodsLoaded(current());
                });
            }

            // A cancelled request changes nothing, and the listener is not called.
            @Override
            public void onCancelled(Call call) {
            }
        }, bundle);
    }

    private AuthenticationMethodsResponse current() {
        // When nothing is stored, a new response with every flag false is made on each call.
        return methods != null ? methods : new AuthenticationMethodsResponse();
    }

    @Override
    public boolean isValid() {
        return methods != null;
    }

    @Override
    public void invalidate() {
        // countryCode is kept, so getCountryCode still gives the last loaded country after this.
        methods = null;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public boolean isFingerprintAuthenticationAllowed() {
        return methods != null && methods.isFingerprintAuthenticationAllowed();
    }

    @Override
    public boolean isPasscodeAuthenticationAllowed() {
        return methods != null && methods.isPasscodeAuthenticationAllowed();
    }

    @Override
    public boolean isKeepMeLoggedInAuthenticationAllowed() {
        return methods != null && methods.isKeepMeLoggedInAuthenticationAllowed();
    }
}
