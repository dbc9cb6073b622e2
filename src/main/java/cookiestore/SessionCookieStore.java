package cookiestore;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The app's cookies: the cookie jar of the shared HTTP client (the server's session cookies land
 * here) and the source the web views' cookies are synced from. One per process; expired cookies
 * are dropped as they are read.
 */
public final class SessionCookieStore implements CookieJar {

    private static SessionCookieStore instance;

    private final List<Cookie> cookies = new ArrayList<>();

    private SessionCookieStore() {
    }

    public static synchronized SessionCookieStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionCookieStore();
        }
        return instance;
    }

    /** The live cookies, in the order they were first set. */
    public synchronized List<Cookie> getCookies() {
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() < now) it.remove();
        }
        return new ArrayList<>(cookies);
    }

    public synchronized void clearCookies(String... names) {
        for (String name : names) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                if (it.next().name().equals(name)) it.remove();
            }
        }
    }

    /** Sets one cookie ("name=value; ...") for the domain in the web views' cookie manager. */
    public void syncCookies(String domain, String value) {
        CookieManager.getInstance().setCookie(domain, value);
    }

    /** Sets the named cookie, when there is one, for the host in the web views' cookie manager. */
    public void syncCookie(String name, String host, ValueCallback<Boolean> callback) {
        for (Cookie cookie : getCookies()) {
            if (cookie.name().equals(name)) {
                CookieManager.getInstance().setCookie(host, cookie.name() + "=" + cookie.value(), callback);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
        for (Cookie cookie : responseCookies) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }
}
