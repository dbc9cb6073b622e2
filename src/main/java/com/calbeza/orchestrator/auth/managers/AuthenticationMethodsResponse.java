/*
 * Gson fills the three flags from the JSON keys named in @SerializedName. A key absent from the
 * response leaves its flag false, so an instance built with the no-argument constructor allows
 * nothing.
 */
package com.calbeza.orchestrator.auth.managers;

import com.google.gson.annotations.SerializedName;

/**
 * The login methods the members service allows (getauthenticationmethods).
 */
public final class AuthenticationMethodsResponse implements AllowedLoginMethods {

    /**
     * The JSON key keeps the "is" prefix that the field name drops.
     */
    @SerializedName("isFingerprintAuthenticationAllowed")
    private boolean fingerprintAuthenticationAllowed;

    @SerializedName("isPasscodeAuthenticationAllowed")
    private boolean passcodeAuthenticationAllowed;

    @SerializedName("isKeepMeLoggedInAuthenticationAllowed")
    private boolean keepMeLoggedInAuthenticationAllowed;

    @Override
    public boolean isFingerprintAuthenticationAllowed() {
        return fingerprintAuthenticationAllowed;
    }

    @Override
    public boolean isPasscodeAuthenticationAllowed() {
        return passcodeAuthenticationAllowed;
    }

    @Override
    public boolean isKeepMeLoggedInAuthenticationAllowed() {
        return keepMeLoggedInAuthenticationAllowed;
    }
}
