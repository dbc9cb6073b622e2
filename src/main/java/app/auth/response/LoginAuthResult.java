/*
 * Turns one login response JSON object into a value holder. The constructor reads every field
 * once, the caller supplies the login type, and the getters only hand those values back. Absent
 * string keys become null and absent flags become false, so callers must check for null before
 * using the tokens, device id or country code.
 */
package app.auth.response;

import org.json.JSONObject;

public final class LoginAuthResult {
    /**
     * Compared case-insensitively against the resultCode entry, so "UNDERAGE" also marks the
     * result as underage.
     */
    private static final String RESULT_CODE_UNDERAGE = "underage";
    private static final String AUTH_STATUS = "authenticationStatus";
    private static final String STANDARD_ATTKN = "standardAtTkn";
    private static final String ALT_ATTKN = "alternateAtTkn";
    private static final String STANDARD_ATTKN_EXPIRES = "standardAtTknExpires";
    private static final String ALT_ATTKN_EXPIRES = "alternateAtTknExpires";
    private static final String DEVICE_ID = "deviceId";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String RESULT_CODE = "resultCode";
    private static final String NO_PIN_SET = "noPinSet";
    private static final String NOTIFICATIONS_REQUIRED = "notificationsRequired";
    private static final String AUTH_METHOD_NOT_ALLOWED = "authenticationMethodNotAllowed";
    private static final String EXCEEDED_ATTEMPTS = "exceededAttempts";

    /**
     * Taken from the caller, not from the JSON.
     */
    private final String loginType;
    private final String authStatus;
    private final String authToken;
    private final String authTokenExpiry;
    private final String alternativeAuthToken;
    private final String deviceID;
    private final String countryCode;
    private boolean noPinSet = false;
    private boolean exceededAttempts = false;
    private boolean authMethodNotAllowed = false;
    private boolean notificationsRequired = false;
    private boolean isUnderage = false;

    public LoginAuthResult(JSONObject jsonObject, String loginType) {
        this.loginType = loginType;
        // optString with a null fallback gives null for an absent key rather than an empty string;
        // the same holds for each string field below.
        this.authStatus = jsonObject.optString(AUTH_STATUS, null);
        // optBoolean returns false for an absent key, so each flag is true only when the response
        // sets it.
        this.noPinSet = jsonObject.optBoolean(NO_PIN_SET);
        this.exceededAttempts = jsonObject.optBoolean(EXCEEDED_ATTEMPTS);
        this.authMethodNotAllowed = jsonObject.optBoolean(AUTH_METHOD_NOT_ALLOWED);
        this.notificationsRequired = jsonObject.optBoolean(NOTIFICATIONS_REQUIRED);
        // An absent resultCode reads as an empty string, which never matches, so isUnderage stays
        // false.
        this.isUnderage = jsonObject.optString(RESULT_CODE).equalsIgnoreCase(RESULT_CODE_UNDERAGE);
        this.deviceID = jsonObject.optString(DEVICE_ID, null);

        this.authToken = jsonObject.optString(STANDARD_ATTKN, null);
        this.alternativeAuthToken = jsonObject.optString(ALT_ATTKN, null);

        // The standard expiry wins whenever its key exists. A response holding both expiry keys
        // takes standardAtTknExpires, and one holding only alternateAtTknExpires takes that. No
        // separate getter exposes the alternate expiry.
        this.authTokenExpiry = jsonObject.optString(jsonObject.has("standardAtTknExpires") ? STANDARD_ATTKN_EXPIRES : ALT_ATTKN_EXPIRES, null);

        this.countryCode = jsonObject.optString(COUNTRY_CODE, null);
    }

    public String getAlternativeAuthToken() {
        return alternativeAuthToken;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthTokenExpiry() {
        return authTokenExpiry;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public boolean getIsUnderage() {
        return isUnderage;
    }

    public String getLoginType() {
        return loginType;
    }

    public boolean isAuthMethodNotAllowed() {
        return authMethodNotAllowed;
    }

    public boolean isExceededAttempts() {
        return exceededAttempts;
    }

    public boolean isNoPinSet() {
        return noPinSet;
    }

    public boolean isNotificationsRequired() {
        return notificationsRequired;
    }
}
