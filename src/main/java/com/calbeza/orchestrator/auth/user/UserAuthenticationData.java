package com.calbeza.orchestrator.auth.user;

import com.calbeza.orchestrator.auth.AuthCookies;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.AuthPreferences;

import authapi.PreferenceStore;
import okhttp3.HttpUrl;

/**
 * What the auth module keeps of the user across runs (in AuthPreferences): the token and device id
 * a quick login sends, the preferred login method, keep-me-logged-in; and whether the user is
 * signed in now.
 */
public final class UserAuthenticationData {

    private static final String AUTH_TOKEN = "AUTH_TOKEN";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String CURRENT_STATE = "CURRENT_STATE";
    private static final String KEEP_ME_LOGGED_IN = "KEEP_ME_LOGGED_IN";

    /** The preferred login method. */
    public enum UserAuthenticationState {
        Standard,
        PrefersPin,
        PrefersTouch
    }

    private boolean authenticated;

    private PreferenceStore prefs() {
        return new AuthPreferences(AuthDep.getDep().getApplicationContext());
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getAuthToken() {
        return prefs().loadString(AUTH_TOKEN, null);
    }

    public void setAuthToken(String authToken) {
        prefs().persistString(AUTH_TOKEN, authToken);
    }

    /** The device id the server gave, or else the one in the aaat cookie. */
    public String getDeviceID() {
        String deviceID = prefs().loadString(DEVICE_ID, null);
        return deviceID != null ? deviceID : new AuthCookies().deviceID();
    }

    public void setDeviceID(String deviceID) {
        prefs().persistString(DEVICE_ID, deviceID);
    }

    public UserAuthenticationState getCurrentState() {
        return UserAuthenticationState.valueOf(prefs().loadString(CURRENT_STATE, UserAuthenticationState.Standard.name()));
    }

    public void setCurrentState(UserAuthenticationState state) {
        prefs().persistString(CURRENT_STATE, state.name());
    }

    public boolean isKeepMeLoggedInEnabled() {
        return prefs().loadBoolean(KEEP_ME_LOGGED_IN, false);
    }

    public void setKeepMeLoggedInEnabled(boolean enabled) {
        prefs().persistBoolean(KEEP_ME_LOGGED_IN, enabled);
    }

    public boolean fingerprintIsEnabled() {
        return getCurrentState() == UserAuthenticationState.PrefersTouch && getAuthToken() != null;
    }

    public boolean passcodeIsEnabled() {
        return getCurrentState() == UserAuthenticationState.PrefersPin && getAuthToken() != null;
    }

    /** Forgets the stored token, method and keep-me-logged-in; the device id stays. */
    public void resetAuthenticationData() {
        PreferenceStore prefs = prefs();
        prefs.remove(AUTH_TOKEN);
        prefs.remove(CURRENT_STATE);
        prefs.remove(KEEP_ME_LOGGED_IN);
    }

    /** Hands the pstk session cookie to the web views for the url's host. */
    public void syncPSTKCookie(String domain, HttpUrl url) {
        new AuthCookies().syncPSTKCookie(url.host(), null);
    }
}
