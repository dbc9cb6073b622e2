/*
 * Stand-in for the app's backend (not part of the app): a small replacement server on okhttp's
 * mockwebserver, on 127.0.0.1 and a free port, answering the requests the app makes (the URL table
 * of NetworkRequestProvider, the sign-in request, the members-site pages, the shoveler websocket,
 * the remote-log POST) from the JSON files in stubs/data and from BackendState.
 *
 *   BackendStandIn server = BackendStandIn.start();   // data from stubs/data (or -Dbackend.data=DIR)
 *   server.baseUrl()       // "http://127.0.0.1:<port>": the app's web-product and members base URL
 *   server.shovelerHost()  // "127.0.0.1:<port>": host of ws://<host>/gam-shoveler-svcv1/ws?uid=...
 *   server.state()         // accounts, sessions and switches tests may read and change
 *   server.shoveler()      // publish on the websocket (prize-drop updates, gaming push messages)
 *   server.close();
 *
 * Replies: 200 with the JSON the app's feed parses; 400 with {"error_code": "..."} (ErrorResponse)
 * when the request cannot be served (no session, unknown id, wrong state); 204 where there is no
 * content (no running prize drop).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendStandIn extends Dispatcher implements AutoCloseable {

    /** Path of the sign-in request (POST, JSON body); answers with a LoginAuthResult. */
    public static final String LOGIN_PATH = "/gamingservices/gam-client-auth-svcv1/api/login";

    private final MockWebServer server = new MockWebServer();
    private final BackendState state;
    private final Shoveler shoveler;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private String base;

    private BackendStandIn(File dataDir) throws IOException {
        state = new BackendState(dataDir);
        shoveler = new Shoveler(state);
        server.setDispatcher(this);
    }

    /** Starts on 127.0.0.1 and a free port, with the data files of stubs/data (or -Dbackend.data). */
    public static BackendStandIn start() throws IOException {
        return start(new File(System.getProperty("backend.data", "stubs/data")));
    }

    public static BackendStandIn start(File dataDir) throws IOException {
        BackendStandIn standIn = new BackendStandIn(dataDir);
        standIn.server.start(InetAddress.getByName("127.0.0.1"), 0);
        standIn.base = "http://127.0.0.1:" + standIn.server.getPort();
        return standIn;
    }

    public String baseUrl() { return base; }
    public String shovelerHost() { return "127.0.0.1:" + server.getPort(); }
    public int port() { return server.getPort(); }
    public BackendState state() { return state; }
    public Shoveler shoveler() { return shoveler; }
    /** "METHOD path?query" of every request served, in order. */
    public List<String> requests() { return new ArrayList<>(requests); }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    // ---- one request ----

    /** A request as the routes see it: parameters from the query and the body, and its session. */
    final class Req {
        final String method;
        final HttpUrl url;
        final String body;
        final Map<String, String> params = new HashMap<>();
        final BackendState.Session session;

        Req(RecordedRequest r) {
            method = r.getMethod();
            url = r.getRequestUrl();
            body = r.getBody().readUtf8();
            for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
            String type = String.valueOf(r.getHeader("Content-Type"));
            if (body.startsWith("{")) {
                try {
                    JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                } catch (RuntimeException ignored) { }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) params.put(decode(kv[0]), decode(kv[1]));
                }
            }
            session = state.session(sessionToken(r.getHeader("Cookie")));
        }

        String param(String... names) {
            for (String n : names) if (params.get(n) != null) return params.get(n);
            return null;
        }

        boolean isPost() { return "POST".equals(method); }

        String country() {
            String cc = param("countryCode", "CountryCode", "cc", "country");
            return cc != null ? cc : session != null ? session.user.countryCode() : "GB";
        }

        String currency() {
            if (session != null) return session.user.currencyCode();
            String cur = param("currencyCode", "CurrencyCode");
            JsonElement byCountry = state.site.getAsJsonObject("countryCurrency").get(country());
            return cur != null ? cur : byCountry != null ? byCountry.getAsString() : "GBP";
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** The session token is the pstk (or gstk) cookie value less its "004" suffix. */
    private static String sessionToken(String cookieHeader) {
        if (cookieHeader == null) return null;
        for (String cookie : cookieHeader.split(";\\s*")) {
            String[] kv = cookie.split("=", 2);
            if (kv.length == 2 && (kv[0].equals("pstk") || kv[0].equals("gstk")) && kv[1].endsWith("004")) {
                return kv[1].substring(0, kv[1].length() - 3);
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        requests.add(recorded.getMethod() + " " + recorded.getPath());
        List<String> path = recorded.getRequestUrl().pathSegments();
        if (path.size() >= 2 && path.get(0).equals("gam-shoveler-svcv1") && path.get(1).equals("ws")) {
            return new MockResponse().withWebSocketUpgrade(shoveler);
        }
        Req q = new Req(recorded);
        try {
            String first = path.get(0);
            if (first.equals("gamingservices") && path.size() >= 3) {
                List<String> rest = path.subList(2, path.size());
                if (!rest.isEmpty() && rest.get(0).equals("api")) rest = rest.subList(1, rest.size());
                MockResponse r = gaming(q, path.get(1), String.join("/", rest));
                if (r != null) return r;
            } else if (first.equals("browsergeolocationapi") && q.isPost()) {
                return ok(obj("result", state.allowedCountries.contains(q.country())));
            } else if (first.equals("mem") && path.size() == 3 && path.get(1).equals("mars")) {
                return offerById(q, path.get(2));
            } else if (path.get(path.size() - 1).matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                return image(recorded.getPath());
            } else if (first.equals("members") || first.isEmpty()) {
                return page(q, recorded.getPath());
            } else if (first.equals("games") && path.size() == 2 && path.get(1).equals("launch")) {
                return launchPage(q);
            } else if (first.equals("logging") && q.isPost()) {
                state.addRemoteLog(q.body);
                return ok(obj("received", state.remoteLogs().size()));
            }
            return new MockResponse().setResponseCode(404);
        } catch (RuntimeException e) {
            return error("BadRequest");
        }
    }

    // ---- replies ----

    MockResponse ok(JsonElement json) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json.toString().replace("{base}", base));
    }

    static MockResponse error(String code, Object... more) {
        JsonObject body = obj(more);
        body.addProperty("error_code", code);
        return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    static MockResponse notSignedIn() { return error("Unauthenticated"); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static MockResponse html(String title, String body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1>" + body + "</body></html>");
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    // ---- gaming services ----

    private MockResponse gaming(Req q, String service, String p) {
        BackendState.Session s = q.session;
        if (s != null && q.isPost()) s.lastActivity = System.currentTimeMillis();
        switch (service) {
            case "gam-client-content-svcv1":
                return p.equals("content") ? content(q) : null;
            case "gam-client-games-svcv1":
                return games(q, p);
            case "gam-native-app-svcv1":
                return nativeApp(q, p);
            case "gam-client-user-data-svcv1":
                return userData(q, p);
            case "gam-client-auth-svcv1":
                return auth(q, p);
            case "gam-client-game-launch-svcv1":
                return p.equals("generategamelaunchurl") && q.isPost() ? gameLaunch(q) : null;
            case "gam-client-inactivity-warning-svcv1":
                return inactivity(q, p);
            case "gam-client-reality-check-svcv1":
                return realityCheck(q, p);
            case "gam-client-offers-svcv1":
                return OfferRoutes.route(this, q, p);
            case "gam-client-prize-drop-svcv1":
                return prizeDrops(q, p);
            case "gam-client-bingo-svcv1":
                if (p.equals("getrooms") && state.roomsUnavailable) return new MockResponse().setResponseCode(503);
                return p.equals("getrooms") ? rooms(q) : null;
            case "gam-client-wagering-summary-svcv1":
                return p.equals("details") ? wagering(q) : null;
            case "gam-client-spain-svcv1":
                return gameSession(q, p);
            case "gam-client-germany-svcv1":
                return germany(q, p);
            case "gam-client-responsible-gambling-limit-svcv1":
                return limits(q, p);
            case "gam-client-gr-responsible-gambling-svcv1":
                if (!p.equals("getwithholdtaxes")) return null;
                return s == null ? notSignedIn() : ok(obj("ita", s.user.data.get("taxApplied").getAsBoolean()));
            case "gam-client-new-jersey-svcv1":
                if (s == null) return notSignedIn();
                if (p.equals("acceptchildsupport")) { s.user.childSupportAccepted = true; return ok(obj("r", true)); }
                if (p.equals("checkchildsupport")) {
                    return ok(obj("r", s.user.data.get("childSupportPending").getAsBoolean() && !s.user.childSupportAccepted));
                }
                return null;
            case "gam-client-net-position-svcv1":
                if (p.equals("getnetpositiongameconfig")) {
                    String gt = q.param("gt");
                    return ok(obj("gameToken", gt, "isEnabled", gt != null && state.game(gt) != null));
                }
                if (!p.equals("getnetposition")) return null;
                return s == null ? notSignedIn() : ok(obj("netPosition", money(s.user.winLoss), "currencyCode", s.user.currencyCode(),
                        "sessionStart", s.loginAt));
            default:
                return null;
        }
    }

    private MockResponse content(Req q) {
        String key = String.valueOf(q.param("key"));
        JsonElement value = state.content.get(key);
        if (value == null || key.startsWith("_")) return error("UnknownContentKey");
        JsonObject out = value.getAsJsonObject().deepCopy();
        if (key.equals("LocalizedStrings")) {
            String lang = q.param("languageCultureName");
            out = (lang != null && out.has(lang) ? out.getAsJsonObject(lang) : out.getAsJsonObject("en-GB")).deepCopy();
        } else if (key.equals("CoreContent")) {
            out.add("gameCategoryDictionaryElements", categories(q.country()));
        }
        return ok(out);
    }

    /** The categories that have at least one game the country may see. */
    private JsonArray categories(String country) {
        JsonArray games = state.gamesFor(country), out = new JsonArray();
        for (JsonElement c : state.games.getAsJsonArray("categories")) {
            int id = c.getAsJsonObject().get("id").getAsInt();
            for (JsonElement g : games) {
                if (g.getAsJsonObject().get("categoryId").getAsInt() == id) { out.add(c); break; }
            }
        }
        return out;
    }

    private MockResponse games(Req q, String p) {
        switch (p) {
            case "games/all":
                return ok(obj("gameDictionaryList", state.gamesFor(q.country())));
            case "categories/all":
                return ok(obj("gameCategories", categories(q.country())));
            case "becauseyouplayed": {
                int max = Integer.parseInt(q.params.getOrDefault("maxNumberOfMappings", "5"));
                JsonArray games = state.gamesFor(q.country()), mappings = new JsonArray();
                List<String> played = Arrays.asList(String.valueOf(q.param("gameToken")).split(","));
                for (String token : played) {
                    JsonObject game = state.game(token.trim());
                    if (game == null) continue;
                    JsonArray recommended = new JsonArray();
                    for (JsonElement g : games) {
                        JsonObject other = g.getAsJsonObject();
                        String t = other.get("gameToken").getAsString();
                        if (recommended.size() < max && other.get("categoryId").equals(game.get("categoryId")) && !played.contains(t)) recommended.add(t);
                    }
                    mappings.add(obj("gameToken", game.get("gameToken").getAsString(), "gameName", game.get("gameName").getAsString(),
                            "recommendedGameTokens", recommended));
                }
                return ok(obj("mappings", mappings));
            }
            default:
                return null;
        }
    }

    private MockResponse nativeApp(Req q, String p) {
        switch (p) {
            case "countryallowed":
                return ok(obj("result", state.allowedCountries.contains(q.country()), "performant_domain", "127.0.0.1"));
            case "holdingpage": {
                JsonObject h = state.site.getAsJsonObject("holdingPage");
                int code = state.maintenance ? 2 : olderThan(q.param("version"), state.minimumVersion) ? 1 : 0;
                return ok(obj("response_code", code, "details", code == 0 ? null : h.get("details").getAsString(),
                        "message_text", h.get("messages"), "apps", h.get("apps")));
            }
            case "redirection": {
                if (q.session == null) return ok(obj("response_code", 3));
                String home = q.session.user.countryCode(), asked = q.param("countryId");
                boolean elsewhere = asked != null && !asked.isEmpty() && !asked.equalsIgnoreCase(home);
                return ok(obj("response_code", elsewhere ? 4 : 0, "domain", "127.0.0.1", "country_code", home));
            }
            case "registerpushtoken": {
                if (!q.isPost()) return null;
                state.addPushToken(q.body);
                JsonObject push = state.site.getAsJsonObject("push");
                String userHash = q.session == null ? "" : Integer.toHexString(q.session.user.string("customerId").hashCode());
                return ok(obj("apiKey", push.get("apiKey").getAsString(), "domain", push.get("domain").getAsString(), "userHash", userHash));
            }
            default:
                return null;
        }
    }

    /** True when version (dotted numbers) is below minimum. */
    private static boolean olderThan(String version, String minimum) {
        if (version == null) return false;
        String[] a = version.split("\\."), b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private MockResponse userData(Req q, String p) {
        if (p.equals("currencyformattingconfig")) {
            JsonElement format = state.site.getAsJsonObject("currencyFormats").get(q.currency());
            return format == null ? error("UnknownCurrency") : ok(format);
        }
        if (p.equals("datetime")) {
            long now = System.currentTimeMillis();
            return ok(obj("dateTime", Instant.ofEpochMilli(now).toString(), "timestamp", now));
        }
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        BackendState.User u = s.user;
        synchronized (u) {
            switch (p) {
                case "user/unreadmessagecount":
                    return ok(obj("unreadMessageCount", u.unreadMessageCount()));
                case "user/balances":
                    return ok(obj("totalBalance", money(u.cash + u.bonus), "cashBalance", money(u.cash), "bonusBalance", money(u.bonus),
                            "withdrawableBalance", money(u.withdrawable), "currencyCode", u.currencyCode()));
                case "user/details": {
                    MockResponse r = ok(obj("customerId", u.string("customerId"), "username", u.username, "firstName", u.string("firstName"),
                            "lastName", u.string("lastName"), "countryCode", u.countryCode(), "currencyCode", u.currencyCode(),
                            "languageId", u.data.get("languageId").getAsInt(), "languageCultureName", u.string("languageCultureName"),
                            "isAuthenticated", true, "totalBalance", money(u.cash + u.bonus), "unreadMessageCount", u.unreadMessageCount(),
                            "loginTime", Instant.ofEpochMilli(s.loginAt).toString()));
                    // s=true asks for the session cookies again.
                    return "true".equals(q.param("s")) ? sessionCookies(r, s) : r;
                }
                default:
                    return null;
            }
        }
    }

    private MockResponse sessionCookies(MockResponse r, BackendState.Session s) {
        BackendState.User u = s.user;
        return r.addHeader("Set-Cookie", "pstk=" + s.token + "004; Path=/; HttpOnly")
                .addHeader("Set-Cookie", "gstk=" + s.token + "004; Path=/")
                .addHeader("Set-Cookie", "aaat=di=" + s.deviceId + "&un=" + u.username + "; Path=/")
                .addHeader("Set-Cookie", "aps03=ct=" + u.countryCode() + "&cur=" + u.currencyCode() + "&lng=" + u.data.get("languageId").getAsInt() + "; Path=/");
    }

    // ---- sign-in ----

    private MockResponse auth(Req q, String p) {
        BackendState.Session s = q.session;
        switch (p) {
            case "login":
                return q.isPost() ? login(q) : null;
            case "authenticationstate":
                return ok(obj("isAuthenticated", s != null, "username", s == null ? null : s.user.username));
            case "getauthenticationmethods": {
                JsonObject methods = state.site.getAsJsonObject("authenticationMethods");
                String cc = q.param("countryCode");
                JsonObject out = (cc != null && methods.has(cc) ? methods.getAsJsonObject(cc) : methods.getAsJsonObject("default")).deepCopy();
                out.addProperty("countryCode", cc);
                out.addProperty("isAltAuthRegistered", state.hasPasscode(q.param("device")));
                return ok(out);
            }
            case "getaltauthvalidationrules": {
                JsonObject rules = state.site.getAsJsonObject("altAuthRules").deepCopy();
                BackendState.AltAuth a = state.altAuthByDevice.get(q.param("deviceId"));
                rules.addProperty("isAltAuthRegistered", a != null && a.token.equals(q.param("authenticationToken")));
                return ok(rules);
            }
            case "setaltauth": {
                if (!q.isPost()) return null;
                if (s == null) return notSignedIn();
                String pin = q.param("pin"), device = q.param("deviceId");
                int length = state.site.getAsJsonObject("altAuthRules").get("pinLength").getAsInt();
                if (device == null || pin == null || !pin.matches("\\d{" + length + "}")) return error("InvalidPin");
                String method = q.params.getOrDefault("authenticationMethod", "Pin");
                BackendState.AltAuth a = new BackendState.AltAuth(s.user.username, pin, state.newToken(), method);
                synchronized (state) { state.altAuthByDevice.put(device, a); }
                return ok(obj("alternateAtTkn", a.token, "deviceId", device, "authenticationMethod", method));
            }
            case "removealtauth": {
                if (!q.isPost()) return null;
                String device = q.param("deviceId");
                BackendState.AltAuth a = state.altAuthByDevice.get(device);
                if (a == null || !a.token.equals(q.param("authenticationToken"))) return error("AltAuthNotRegistered");
                synchronized (state) { state.altAuthByDevice.remove(device); }
                return ok(obj("success", true));
            }
            case "logout": {
                if (s == null) return ok(obj("success", false));
                state.closeSession(s);
                if ("true".equals(q.param("clearKeepMeLoggedIn"))) {
                    synchronized (state) { state.keepMeLoggedIn.values().removeIf(v -> v[0].equals(s.user.username)); }
                }
                return ok(obj("success", true))
                        .addHeader("Set-Cookie", "pstk=; Max-Age=0; Path=/").addHeader("Set-Cookie", "gstk=; Max-Age=0; Path=/");
            }
            default:
                return null;
        }
    }

    /**
     * Body {"username","password","loginType","deviceId"[,"keepMeLoggedIn"]} (password), or
     * {"pin","authenticationToken","deviceId","loginType"} (passcode), or
     * {"authenticationToken","deviceId","loginType"} (keep me logged in). Success: 200, a
     * LoginAuthResult with authenticationStatus "Authenticated" and the session cookies. Refusal:
     * 400, a LoginAuthResult with authenticationStatus "Failed" and the reason in resultCode (also
     * as error_code).
     */
    private MockResponse login(Req q) {
        String device = q.param("deviceId");
        if (device == null || device.isEmpty() || device.equals("null")) device = "D" + state.newToken();
        String type = q.params.getOrDefault("loginType", "Standard");
        BackendState.User user;
        String alternate = null;
        synchronized (state) {
            if (q.param("pin") != null) {
                BackendState.AltAuth a = state.altAuthByDevice.get(device);
                if (a == null || !a.token.equals(q.param("authenticationToken"))) return loginRefused("AltAuthNotRegistered", "noPinSet");
                if (!a.pin.equals(q.param("pin"))) {
                    if (++a.failures >= state.site.getAsJsonObject("altAuthRules").get("maxAttempts").getAsInt()) {
                        state.altAuthByDevice.remove(device);
                        return loginRefused("ExceededAttempts", "exceededAttempts");
                    }
                    return loginRefused("InvalidCredentials", null);
                }
                a.failures = 0;
                user = state.user(a.username);
                alternate = a.token;
            } else if (q.param("password") == null && q.param("authenticationToken") != null) {
                String[] owner = state.keepMeLoggedIn.get(q.param("authenticationToken"));
                if (owner == null || !owner[1].equals(device)) return loginRefused("AuthenticationMethodNotAllowed", "authenticationMethodNotAllowed");
                user = state.user(owner[0]);
            } else {
                user = state.user(q.param("username"));
                if (user == null) return loginRefused("InvalidCredentials", null);
                if (user.failedLogins >= state.site.get("maxLoginAttempts").getAsInt()) return loginRefused("ExceededAttempts", "exceededAttempts");
                if (!user.password.equals(q.param("password"))) {
                    user.failedLogins++;
                    return loginRefused("InvalidCredentials", null);
                }
                user.failedLogins = 0;
            }
            if (user.selfExcluded) return loginRefused("SelfExcluded", null);
        }
        BackendState.Session s = state.openSession(user, device);
        String standard = state.newToken();
        if (type.equals("AutoLogin") || "true".equals(q.param("keepMeLoggedIn"))) {
            synchronized (state) { state.keepMeLoggedIn.put(standard, new String[]{user.username, device}); }
        }
        JsonObject result = obj("authenticationStatus", "Authenticated", "resultCode", "Success", "standardAtTkn", standard,
                "standardAtTknExpires", Instant.now().plusSeconds(30L * 24 * 3600).toString(), "deviceId", device,
                "countryCode", user.countryCode(), "loginType", type, "notificationsRequired", user.notificationsPending);
        if (alternate != null) {
            result.addProperty("alternateAtTkn", alternate);
            result.addProperty("alternateAtTknExpires", Instant.now().plusSeconds(90L * 24 * 3600).toString());
        }
        return sessionCookies(ok(result), s);
    }

    private static MockResponse loginRefused(String reason, String flag) {
        JsonObject body = obj("authenticationStatus", "Failed", "resultCode", reason, "error_code", reason);
        for (String f : new String[]{"noPinSet", "exceededAttempts", "authenticationMethodNotAllowed", "notificationsRequired"}) {
            body.addProperty(f, f.equals(flag));
        }
        return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    // ---- games, sessions, account safety ----

    private MockResponse gameLaunch(Req q) {
        JsonObject game = state.game(String.valueOf(q.param("gameToken", "game_token")));
        if (game == null) return error("GameNotFound");
        boolean demo = "true".equals(q.param("isDemo", "is_demo"));
        if (!demo && q.session == null) return notSignedIn();
        String token = state.newToken();
        if (!demo) q.session.user.launchedAt.put(game.get("gameToken").getAsString(), System.currentTimeMillis());
        synchronized (state) { launches.put(token, new Object[]{game, demo, q.session}); }
        return ok(obj("launch_url", base + "/games/launch?token=" + token, "token", token));
    }

    private final Map<String, Object[]> launches = new HashMap<>();

    private MockResponse launchPage(Req q) {
        Object[] launch;
        synchronized (state) { launch = launches.get(q.param("token")); }
        // A launch URL opens this plain HTML page, where a real launch URL loads the game itself.
        // The page shows only the game's name and either "Demo play" or the player's name and cash
        // balance. A token this server never issued gives the "Game unavailable" page.
        if (launch == null) return html("Game unavailable", "<p>This game link has expired.</p>");
        JsonObject game = (JsonObject) launch[0];
        BackendState.Session s = (BackendState.Session) launch[2];
        String who = (Boolean) launch[1] ? "Demo play" : "Playing as " + s.user.username + ", balance " + money(s.user.cash()) + " " + s.user.currencyCode();
        return html(game.get("gameName").getAsString(), "<p id=\"player\">" + who + "</p>");
    }

    private MockResponse inactivity(Req q, String p) {
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        if (p.equals("continue") && q.isPost()) s.lastActivity = System.currentTimeMillis();
        else if (!p.equals("checksessionisvalid")) return null;
        JsonObject cfg = state.site.getAsJsonObject("inactivity");
        long timeout = cfg.get("timeoutSeconds").getAsLong(), alertBefore = cfg.get("alertBeforeSeconds").getAsLong();
        long idle = (System.currentTimeMillis() - s.lastActivity) / 1000;
        if (idle >= timeout) {
            state.closeSession(s);
            return error("SessionExpired");
        }
        return ok(obj("secondsUntilNextAlert", Math.max(0, timeout - alertBefore - idle), "endTime", s.lastActivity + timeout * 1000));
    }

    private MockResponse realityCheck(Req q, String p) {
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        long now = System.currentTimeMillis();
        int interval = state.site.getAsJsonObject("realityCheck").get("intervalMinutes").getAsInt();
        switch (p) {
            case "logout":
                state.closeSession(s);
                return ok(obj("success", true));
            case "winloss":
                return ok(obj("gamingWinLoss", money(s.user.winLoss), "sportsWinLoss", 0.0, "currencyCode", s.user.currencyCode()));
            case "continue":
                if (!q.isPost()) return null;
                s.realityCheckDueAt = now + interval * 60_000L;
                // falls through: continue answers with the new details
            case "details":
                return ok(obj("sessionDurationSeconds", (now - s.loginAt) / 1000, "intervalMinutes", interval,
                        "secondsUntilNextCheck", Math.max(0, (s.realityCheckDueAt - now) / 1000),
                        "winLoss", money(s.user.winLoss), "currencyCode", s.user.currencyCode()));
            default:
                return null;
        }
    }

    private MockResponse gameSession(Req q, String p) {
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        BackendState.User u = s.user;
        synchronized (u) {
            switch (p) {
                case "startsessioncheck":
                    return ok(obj("show_responsible_gambling", !u.limitBreaches.isEmpty() && u.breachesComplete.size() < u.limitBreaches.size(),
                            "show_start_session", u.gameSession == null, "show_restricted_time", false));
                case "startsession": {
                    JsonObject request = JsonParser.parseString(q.body).getAsJsonObject();
                    if (Double.parseDouble(request.get("transfer_amount").getAsString()) > u.cash) {
                        return error("WagerExceedsBalance", "error_details", request);
                    }
                    request.addProperty("startedAt", System.currentTimeMillis());
                    u.gameSession = request;
                    return ok(obj("success", true));
                }
                case "updatesession":
                    if (u.gameSession == null) return error("NoGameSession");
                    JsonParser.parseString(q.body).getAsJsonObject().entrySet().forEach(e -> u.gameSession.add(e.getKey(), e.getValue()));
                    return ok(obj("success", true));
                case "endsession":
                    if (u.gameSession == null) return error("NoGameSession");
                    u.gameSession = null;
                    return ok(obj("success", true));
                case "pollsession": {
                    JsonObject g = u.gameSession;
                    return ok(obj("isActive", g != null, "elapsedSeconds", g == null ? 0 : (System.currentTimeMillis() - g.get("startedAt").getAsLong()) / 1000,
                            "transfer_amount", g == null ? null : g.get("transfer_amount").getAsString(), "winLoss", money(u.winLoss)));
                }
                default:
                    return null;
            }
        }
    }

    private MockResponse germany(Req q, String p) {
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        switch (p) {
            case "acknowledgeactivity":
                s.user.activityAcknowledged = true;
                // falls through: answers with the activity details
            case "activitydetails":
                return ok(obj("activityDurationSeconds", (System.currentTimeMillis() - s.loginAt) / 1000, "acknowledged", s.user.activityAcknowledged));
            case "acknowledgeswitch":
                return ok(obj("success", true));
            case "startsession":
                return ok(obj("coolOffPeriodSeconds", state.site.getAsJsonObject("germany").get("coolOffSeconds").getAsInt()));
            case "selfexclusion":
                s.user.selfExcluded = true;
                state.endSessions(s.user.username);
                return ok(obj("success", true));
            default:
                return null;
        }
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private MockResponse limits(Req q, String p) {
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        BackendState.User u = s.user;
        JsonObject limits = u.data.getAsJsonObject("limits");
        synchronized (u) {
            switch (p) {
                case "HasZeroLimit":
                    return ok(obj("r", limits.entrySet().stream().anyMatch(e -> e.getValue().getAsDouble() == 0)));
                case "getuserlimits": {
                    JsonObject out = limits.deepCopy();
                    out.addProperty("currencyCode", u.currencyCode());
                    return ok(out);
                }
                case "GetLimitBreachNotifications": {
                    JsonArray open = new JsonArray();
                    u.limitBreaches.forEach((id, n) -> {
                        if (u.breachesComplete.contains(id)) return;
                        JsonObject o = n.deepCopy();
                        o.addProperty("seen", u.breachesSeen.contains(id));
                        open.add(o);
                    });
                    return ok(obj("notifications", open));
                }
                case "MarkLimitBreachNotificationsAsSeen":
                case "MarkLimitBreachNotificationsAsComplete": {
                    Matcher m = NUMBER.matcher(q.body);
                    int marked = 0;
                    while (m.find()) {
                        int id = Integer.parseInt(m.group());
                        if (!u.limitBreaches.containsKey(id)) continue;
                        (p.endsWith("Seen") ? u.breachesSeen : u.breachesComplete).add(id);
                        marked++;
                    }
                    return marked == 0 ? error("NotificationNotFound") : ok(obj("r", true));
                }
                default:
                    return null;
            }
        }
    }

    // ---- offers, rooms, prize drops, wagering ----

    MockResponse offerById(Req q, String id) {
        if (q.session == null) return notSignedIn();
        JsonObject offer = id.matches("\\d+") ? state.offer(Integer.parseInt(id)) : null;
        return offer == null ? error("OfferNotFound") : ok(OfferRoutes.offerJson(state, offer, q.session.user));
    }

    private MockResponse rooms(Req q) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        String currency = q.currency();
        JsonArray out = new JsonArray();
        for (JsonElement r : state.rooms.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject().deepCopy();
            // Room timing and player counts come from the clock rather than from real games and
            // players. gameStartsIn counts down to the next interval boundary: with interval 300,
            // offset 0 and now 1000, 1000 mod 300 = 100, so the room starts in 200 seconds, and at
            // an exact boundary it reports 300 rather than 0. playersCount is basePlayers plus
            // (cycle × 7) mod 20, so cycle 3 adds 21 mod 20 = 1, and the count changes only when a
            // new cycle starts.
            long interval = room.remove("intervalSeconds").getAsLong(), offset = room.remove("offsetSeconds").getAsLong();
            long cycle = Math.floorDiv(nowSeconds - offset, interval);
            room.addProperty("gameStartsIn", interval - Math.floorMod(nowSeconds - offset, interval));
            room.addProperty("playersCount", room.remove("basePlayers").getAsInt() + Math.floorMod(cycle * 7, 20));
            room.addProperty("currencyCode", currency);
            room.addProperty("isLoggedIn", q.session != null);
            out.add(room);
        }
        return ok(obj("rooms", out));
    }

    private MockResponse wagering(Req q) {
        BackendState.Session s = q.session;
        if (s == null) return notSignedIn();
        double required = 0;
        int active = 0;
        synchronized (s.user) {
            for (JsonElement o : state.offers.getAsJsonArray("offers")) {
                JsonObject offer = o.getAsJsonObject();
                if (s.user.offerStatus(offer.get("offer_id").getAsInt()).equals("Claimed")) {
                    required += offer.get("wageringRequirement").getAsDouble();
                    active++;
                }
            }
        }
        // Wagering progress is not tracked from bets here, where a real summary counts the stakes
        // placed. The amount wagered is the size of the net win/loss capped at the requirement, so
        // with 50 required and a winLoss of −20 it reports 20 wagered and 30 remaining.
        double wagered = Math.min(required, Math.abs(s.user.winLoss));
        return ok(obj("totalWageringRequirement", money(required), "amountWagered", money(wagered), "amountRemaining", money(required - wagered),
                "activeOffers", active, "currencyCode", s.user.currencyCode()));
    }

    private MockResponse prizeDrops(Req q, String p) {
        BackendState.Session s = q.session;
        if (p.equals("optin/success") || p.equals("optin/decline")) {
            if (!q.isPost()) return null;
            if (s == null) return notSignedIn();
            String asked = q.param("prizeDropId", "prize_drop_id", "teltaRaId", "id");
            JsonObject drop = asked != null ? state.prizeDrop(Integer.parseInt(asked)) : state.activePrizeDrop();
            if (drop == null) return error("PrizeDropNotFound");
            int id = drop.get("prizeDropId").getAsInt();
            boolean in = p.endsWith("success");
            synchronized (s.user) {
                (in ? s.user.optedInPrizeDrops : s.user.declinedPrizeDrops).add(id);
                (in ? s.user.declinedPrizeDrops : s.user.optedInPrizeDrops).remove(id);
            }
            return ok(obj("prize_drop_id", id, "opted_in", in));
        }
        if (!p.equals("bannercontent") && !p.equals("modalscontent")) return null;
        JsonObject drop = state.activePrizeDrop();
        if (drop == null) return new MockResponse().setResponseCode(204);
        int id = drop.get("prizeDropId").getAsInt();
        long left = Math.max(0, (state.prizeDropEnd(drop) - System.currentTimeMillis()) / 1000);
        int remaining = state.prizeDropRemaining(id);
        boolean optedIn = s != null && s.user.isOptedInToPrizeDrop(id);
        if (p.equals("bannercontent")) {
            JsonObject out = obj("teltaRaId", id, "expiresIn", left, "prizes", remaining, "isOptedIn", optedIn);
            for (String k : new String[]{"order", "title", "subtitle", "prizesTitle", "gamesGridTitle", "endsInText", "hoursText", "minutesText",
                    "secondsText", "sliderGameList", "prizeAvailableGameList", "termsAndConditions"}) out.add(k, drop.get(k));
            return ok(out);
        }
        JsonObject terms = drop.getAsJsonObject("termsAndConditions");
        JsonObject out = obj("teltaRaId", id, "expiresIn", left, "hours", left / 3600, "minutes", left % 3600 / 60, "seconds", left % 60,
                "prizeNumber", remaining, "prizeAvailableList", drop.get("prizeAvailableGameList"),
                "prizeDropsWinResponse", drop.get("win"), "widget", drop.get("widget"));
        if (s != null && !optedIn) {
            JsonObject optIn = drop.getAsJsonObject("optIn").deepCopy();
            optIn.add("terms_and_conditions", terms);
            out.add("teltaRaOptIn", optIn);
        }
        if (optedIn) out.add("teltaRaOptOut", drop.get("optOut"));
        JsonObject prizes = JsonParser.parseString(shoveler.prizeDropUpdatePayload(id)).getAsJsonObject();
        JsonObject available = obj("title", drop.get("prizesTitle").getAsString(), "value", String.valueOf(remaining),
                "free_spins", prizes.get("free_spins"), "golden_chips", prizes.get("golden_chips"), "cash", prizes.get("cash"));
        JsonObject tab = drop.getAsJsonObject("prizesTab");
        JsonObject howTo = drop.getAsJsonObject("howToPlay");
        out.add("infoModal", obj("ends_in_text", drop.get("endsInText").getAsString(), "title", drop.get("title").getAsString(),
                "subtitle", drop.get("subtitle").getAsString(),
                "prizes_tab", obj("title", tab.get("title").getAsString(), "available_text", tab.get("availableText").getAsString(),
                        "available_prizes", available, "terms_and_conditions", terms),
                "how_to_play_tab", obj("title", howTo.get("title").getAsString(), "steps", howTo.get("steps"),
                        "body_text", howTo.get("bodyText").getAsString(), "terms_and_conditions_title", howTo.get("termsAndConditionsTitle").getAsString(),
                        "terms_and_conditions_text", howTo.get("termsAndConditionsText").getAsString())));
        return ok(out);
    }

    // ---- CDN images ----

    /** A 48x48 PNG of one colour picked from the path, for the app's image loaders. */
    private static MockResponse image(String path) {
        // Every image URL gets a generated 48x48 PNG of one colour, taken from the low 24 bits of
        // the path's hash, where a real CDN serves the stored image at that path. The same path
        // always gives the same colour.
        int rgb = path.hashCode() & 0xFFFFFF, size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb;
            }
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw);
        deflater.finish();
        okio.Buffer idat = new okio.Buffer();
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) idat.write(chunk, 0, deflater.deflate(chunk));
        okio.Buffer ihdr = new okio.Buffer().writeInt(size).writeInt(size).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0);
        okio.Buffer png = new okio.Buffer().write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", ihdr.readByteArray());
        pngChunk(png, "IDAT", idat.readByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(png);
    }

    private static void pngChunk(okio.Buffer png, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeInt(data.length).writeUtf8(type).write(data).writeInt((int) crc.getValue());
    }

    // ---- members-site pages ----

    private MockResponse page(Req q, String path) {
        String name = q.url.pathSegments().get(q.url.pathSegments().size() - 1);
        String title = name.isEmpty() || name.equals("members") ? "Members" : Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
        StringBuilder body = new StringBuilder("<p id=\"path\">" + path + "</p>");
        BackendState.Session s = q.session;
        if (s == null) {
            body.append("<p id=\"account\">Not logged in.</p>");
        } else {
            BackendState.User u = s.user;
            body.append("<p id=\"account\">").append(u.string("firstName")).append(" ").append(u.string("lastName"))
                    .append(", balance ").append(money(u.cash() + u.bonus())).append(" ").append(u.currencyCode()).append("</p>");
            if (name.equals("notifications")) u.notificationsPending = false;
            if (name.equals("messages")) {
                body.append("<ul>");
                synchronized (u) {
                    u.messages.forEach(m -> body.append("<li>").append(m.get("subject").getAsString()).append(m.get("read").getAsBoolean() ? "" : " (new)").append("</li>"));
                    u.readAllMessages();
                }
                body.append("</ul>");
            }
        }
        return html(title, body.toString());
    }
}
