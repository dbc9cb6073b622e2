package com.calbeza.orchestrator.auth.user;

import com.calbeza.orchestrator.auth.AuthCookies;

/**
 * The user of the auth module: whether signed in now, the customer id the session gave, and the
 * stored authentication data (kept across runs).
 */
public final class AuthUser {

    private final UserAuthenticationData userAuthenticationData = new UserAuthenticationData();
    private boolean authenticated;
    private String customerID;

    public UserAuthenticationData getUserAuthenticationData() {
        return userAuthenticationData;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /** Whether the cookie store holds a live session cookie (value ending "004"). */
    public boolean has04SessionCookie() {
        return !new AuthCookies().get04SessionCookie().isEmpty();
    }

    /** Forgets the signed-in state of this run; the stored authentication data stays. */
    public void reset() {
        authenticated = false;
        customerID = null;
    }
}
