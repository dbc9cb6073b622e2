package com.calbeza.orchestrator.auth.managers;

/**
 * Keeps the login methods the members service allows for a country. Until updated (or after
 * invalidate) it is not valid and allows none.
 */
public interface MembersServiceManagerApi extends MembersServiceManager {
    void updateAuthenticationMethods(String countryCode, AuthenticationMethodsListener listener);

    boolean isValid();

    void invalidate();

    String getCountryCode();

    interface AuthenticationMethodsListener {
        void onAuthenticationMethodsLoaded(AuthenticationMethodsResponse authenticationMethods);
    }
}
