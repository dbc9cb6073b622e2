package com.calbeza.orchestrator.auth.managers;

/**
 * Which quick login methods the members service allows for the current country.
 */
public interface AllowedLoginMethods {
    boolean isFingerprintAuthenticationAllowed();

    boolean isPasscodeAuthenticationAllowed();

    boolean isKeepMeLoggedInAuthenticationAllowed();
}
