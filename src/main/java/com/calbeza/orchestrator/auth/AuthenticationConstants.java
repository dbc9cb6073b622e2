package com.calbeza.orchestrator.auth;

/**
 * Constants of the auth module.
 */
public final class AuthenticationConstants {

    private AuthenticationConstants() {
    }

    /**
     * The login methods; getLoginType is the loginType the login request sends.
     */
    public enum AuthMethods {
        Standard("Standard"),
        Pin("Pin"),
        Touch("Touch"),
        Fingerprint("Fingerprint"),
        AutoLogin("AutoLogin");

        private final String loginType;

        AuthMethods(String loginType) {
            this.loginType = loginType;
        }

        public String getLoginType() {
            return loginType;
        }
    }
}
