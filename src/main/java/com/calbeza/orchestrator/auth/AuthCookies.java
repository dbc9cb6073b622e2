/*
 * Reads and clears authentication cookies held in the app's SessionCookieStore, which each method
 * fetches anew through the application context from AuthDep. Session tokens are gstk or pstk
 * cookies whose values end in the 003 or 004 suffix, and the 004 helpers narrow that set further.
 * A separate aaat cookie carries an &-separated key=value string from which the device id and
 * username check are read. Nothing is cached here, so every call reflects the store's current
 * contents.
 */
package com.calbeza.orchestrator.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cookiestore.SessionCookieStore;
import okhttp3.Cookie;
import android.webkit.ValueCallback;

public final class AuthCookies {

    /**
     * These two are matched as literal suffixes of cookie values; the lower-case constants below
     * are exact cookie names.
     */
    private static final String SESSION_003 = "003";
    private static final String SESSION_004 = "004";
    private static final String SESSION_GSTK = "gstk";
    private static final String SESSION_PSTK = "pstk";
    private static final String APS03 = "aps03";

    /**
     * Returns the first cookie named aaat in store order, or null when none exists, so callers
     * must handle null.
     */
    private Cookie AAATCookie() {
        List<Cookie> cookies = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext()).getCookies();
        for (Cookie cookie : cookies) {
            if (cookie.name().equals("aaat")) {
                return cookie;
            }
        }
        return null;
    }

    /**
     * A cookie must pass both tests, name gstk or pstk and value ending in 003 or 004, so a pstk
     * cookie whose value ends in 005 is dropped. Store order is kept and the result is never null,
     * only possibly empty.
     */
    private List<Cookie> getAllSessionCookies() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        final List<Cookie> cookies = cookieStore.getCookies();
        final List<Cookie> returningCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            if (cookie.name().equals(SESSION_GSTK) || cookie.name().equals(SESSION_PSTK)) {
                final String value = cookie.value();
                if (value.endsWith(SESSION_003) || value.endsWith(SESSION_004)) {
                    returningCookies.add(cookie);
                }
            }
        }
        return returningCookies;
    }

    /**
     * Same filter as getAllSessionCookies but limited to pstk, so gstk tokens never appear here.
     */
    private List<Cookie> getAllSessionPstkCookies() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        final List<Cookie> cookies = cookieStore.getCookies();
        final List<Cookie> returningCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            if (cookie.name().equals(SESSION_PSTK)) {
                final String value = cookie.value();
                if (value.endsWith(SESSION_003) || value.endsWith(SESSION_004)) {
                    returningCookies.add(cookie);
                }
            }
        }
        return returningCookies;
    }

    /**
     * An empty list gives null rather than an exception; with several matches the store's order
     * decides which value is returned.
     */
    private String getFirstValue(List<Cookie> cookies) {
        return cookies.isEmpty() ? null : cookies.get(0).value();
    }

    /**
     * Clears the matching session cookies in a single store call, passing only their names. Being
     * synchronized on this instance, it cannot interleave with remove04SessionCookies on the same
     * object.
     */
    private synchronized void removeAllSessionCookies() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        List<Cookie> cookies = getAllSessionCookies();
        if (cookies != null) {
            List<String> names = new ArrayList<>();
            for (Cookie cookie : cookies) {
                names.add(cookie.name());
            }
            if (!names.isEmpty()) {
                cookieStore.clearCookies(names.toArray(new String[names.size()]));
            }
        }
    }

    /**
     * Filters the suffix-checked session list again, so only values ending in 004 remain;
     * pstk=abc004 passes while pstk=abc003 does not.
     */
    public List<Cookie> get04SessionCookie() {
        List<Cookie> allSessionCookies = getAllSessionCookies();
        List<Cookie> returningCookies = new ArrayList<>();
        for (Cookie cookie : allSessionCookies) {
            if (cookie.value().endsWith(SESSION_004)) {
                returningCookies.add(cookie);
            }
        }
        return returningCookies;
    }

    /**
     * Matches on name alone; unlike the session helpers, no value suffix is checked.
     */
    public List<Cookie> getAps03Cookies() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        final List<Cookie> cookies = cookieStore.getCookies();
        final List<Cookie> returningCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(APS03)) {
                returningCookies.add(cookie);
            }
        }
        return returningCookies;
    }

    public synchronized void remove04SessionCookies() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        List<Cookie> cookies = get04SessionCookie();
        if (cookies != null) {
            List<String> names = new ArrayList<>();
            for (Cookie cookie : cookies) {
                names.add(cookie.name());
            }
            if (!names.isEmpty()) {
                cookieStore.clearCookies(names.toArray(new String[names.size()]));
            }
        }
    }

    /**
     * Splits the aaat value on & and then each piece at its first = only, so a value may itself
     * contain =. Pieces without = are skipped, and a repeated key keeps its last value. For
     * di=abc&un=x=y&flag, key un yields x=y and key flag yields null. A missing cookie or key also
     * yields null.
     */
    private String AAATCookieValueForKey(String key) {
        HashMap<String, String> cookieMap = new HashMap<>();
        final Cookie cookie = AAATCookie();

        if (cookie != null) {
            String cookieString = cookie.value();
            String[] keyValuePairs = cookieString.split("&");

            for (String keyValuePair : keyValuePairs) {
                String[] pair = keyValuePair.split("=", 2); // Split into key and value at first '='
                if (pair.length == 2) {
                    cookieMap.put(pair[0], pair[1]);
                }
            }
        }
        if (cookieMap.containsKey(key)) {
            return cookieMap.get(key);
        } else {
            return null;
        }
    }

    public String deviceID() {
        return AAATCookieValueForKey("di");
    }

    public String get04SessionToken() {
        return getFirstValue(get04SessionCookie());
    }

    /**
     * Takes whichever gstk or pstk cookie ending in 003 or 004 the store lists first.
     */
    public String getAnySessionToken() {
        return getFirstValue(getAllSessionCookies());
    }

    public String getPstkSessionToken() {
        return getFirstValue(getAllSessionPstkCookies());
    }

    /**
     * True even for an empty entry such as un=, because splitting it still yields two parts.
     */
    public boolean hasUsernameCookie() {
        return (AAATCookieValueForKey("un") != null);
    }

    /**
     * Looks the cookie up first and does nothing when it is absent.
     */
    public void removeAAATCookie() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        final Cookie aaatCookie = AAATCookie();
        if (aaatCookie != null) {
            cookieStore.clearCookies(aaatCookie.name());
        }
    }

    /**
     * Runs three clears in sequence; this method itself is not synchronized, and only the first
     * step locks.
     */
    public void removeAllAuthCookies() {
        removeAllSessionCookies();
        removeAAATCookie();
        removeAps03Cookie();
    }

    /**
     * Clears by name without first checking that an aps03 cookie exists, unlike removeAAATCookie.
     */
    public void removeAps03Cookie() {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        cookieStore.clearCookies(APS03);

    }

    public void syncCookies(String domain, String value) {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        cookieStore.syncCookies(domain, value);
    }

    /**
     * The cookie name is fixed to pstk, and the result is reported through the given callback.
     */
    public void syncPSTKCookie(String host, ValueCallback<Boolean> cookieSyncCallback) {
        SessionCookieStore cookieStore = SessionCookieStore.getInstance(AuthDep.getDep().getApplicationContext());
        cookieStore.syncCookie(SESSION_PSTK, host, cookieSyncCallback);
    }
}
