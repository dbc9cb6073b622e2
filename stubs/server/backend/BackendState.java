/*
 * Stand-in for the app's backend (not part of the app): the data files in stubs/data and the state
 * that changes while the app runs (sessions after login, balances, offers, prize-drop opt-ins,
 * passcodes, limits, reality checks, unread messages, posted logs and push tokens).
 * BackendStandIn answers the app's requests from it; tests may read and change it through the
 * public methods.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class BackendState {

    /** One account of users.json and what has changed for it since the server started. */
    public static final class User {
        final JsonObject data;
        public final String username;
        final String password;
        double cash, bonus, withdrawable, winLoss;
        final Map<Integer, String> offerStatus = new HashMap<>();
        final Set<Integer> optedInOffers = new HashSet<>();
        final Set<Integer> optedInPrizeDrops = new HashSet<>();
        final Set<Integer> declinedPrizeDrops = new HashSet<>();
        final Set<Integer> claimedFreeSpinBanners = new HashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<Integer, JsonObject> limitBreaches = new LinkedHashMap<>();
        final Set<Integer> breachesSeen = new HashSet<>(), breachesComplete = new HashSet<>();
        int failedLogins;
        boolean childSupportAccepted, selfExcluded, activityAcknowledged;
        JsonObject gameSession;
        /** A notice the member is to read on the members site at the next login (the notifications page clears it). */
        public volatile boolean notificationsPending;
        /** When each game was last launched for real money, by token. */
        final Map<String, Long> launchedAt = new HashMap<>();

        User(JsonObject data) {
            this.data = data;
            username = data.get("username").getAsString();
            password = data.get("password").getAsString();
            JsonObject b = data.getAsJsonObject("balances");
            cash = b.get("cash").getAsDouble();
            bonus = b.get("bonus").getAsDouble();
            withdrawable = b.get("withdrawable").getAsDouble();
            data.getAsJsonObject("offerStatuses").entrySet()
                    .forEach(e -> offerStatus.put(Integer.parseInt(e.getKey()), e.getValue().getAsString()));
            data.getAsJsonArray("messages").forEach(m -> messages.add(m.getAsJsonObject().deepCopy()));
            data.getAsJsonArray("limitBreaches").forEach(n -> limitBreaches.put(n.getAsJsonObject().get("id").getAsInt(), n.getAsJsonObject()));
        }

        public String string(String key) { return data.get(key).getAsString(); }
        public String currencyCode() { return string("currencyCode"); }
        public String countryCode() { return string("countryCode"); }
        public synchronized double cash() { return cash; }
        public synchronized double bonus() { return bonus; }
        public synchronized void setCash(double amount) { cash = amount; withdrawable = Math.min(withdrawable, amount); }
        public synchronized void addWinLoss(double amount) { winLoss += amount; cash += amount; }
        public synchronized String offerStatus(int offerId) { return offerStatus.getOrDefault(offerId, "Unclaimed"); }
        public synchronized boolean isOptedInToPrizeDrop(int prizeDropId) { return optedInPrizeDrops.contains(prizeDropId); }
        /** Opted in earlier (another device, an earlier run). */
        public synchronized void optInToPrizeDrop(int prizeDropId) { optedInPrizeDrops.add(prizeDropId); }
        public synchronized int unreadMessageCount() {
            return (int) messages.stream().filter(m -> !m.get("read").getAsBoolean()).count();
        }
        /** A new unread message, as a members-site message would arrive. */
        public synchronized void addMessage(String subject) {
            JsonObject m = new JsonObject();
            m.addProperty("id", messages.size() + 1);
            m.addProperty("subject", subject);
            m.addProperty("read", false);
            messages.add(m);
        }
        public synchronized void readAllMessages() { messages.forEach(m -> m.addProperty("read", true)); }
        /** The slots session the user has started (its start request), or null. */
        public synchronized JsonObject gameSession() { return gameSession; }
    }

    /** A signed-in session: the pstk/gstk cookie value carries its token. */
    public static final class Session {
        public final String token;
        public final User user;
        public final String deviceId;
        final long loginAt;
        long lastActivity, realityCheckDueAt;

        Session(String token, User user, String deviceId, long now, long realityIntervalMillis) {
            this.token = token;
            this.user = user;
            this.deviceId = deviceId;
            loginAt = lastActivity = now;
            realityCheckDueAt = now + realityIntervalMillis;
        }
    }

    /** A passcode (alternative authentication) registered for one device. */
    static final class AltAuth {
        final String username, pin, token, method;
        int failures;
        AltAuth(String username, String pin, String token, String method) {
            this.username = username; this.pin = pin; this.token = token; this.method = method;
        }
    }

    final JsonObject site, content, games, offers, rooms, prizeDrops;
    final long startedAt = System.currentTimeMillis();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    final Map<String, AltAuth> altAuthByDevice = new HashMap<>();
    /** Keep-me-logged-in tokens: token to username and device. */
    final Map<String, String[]> keepMeLoggedIn = new HashMap<>();
    final Map<Integer, Integer> prizeDropRemaining = new HashMap<>();
    /** Drops ended before their time, and when. */
    private final Map<Integer, Long> prizeDropEndedAt = new HashMap<>();
    private final List<String> remoteLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pushTokens = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    boolean maintenance;
    volatile boolean roomsUnavailable;
    String minimumVersion;
    final Set<String> allowedCountries = new HashSet<>();

    BackendState(File dataDir) throws IOException {
        site = read(dataDir, "site.json");
        content = read(dataDir, "content.json");
        games = read(dataDir, "games.json");
        offers = read(dataDir, "offers.json");
        rooms = read(dataDir, "rooms.json");
        prizeDrops = read(dataDir, "prizedrops.json");
        read(dataDir, "users.json").getAsJsonArray("users")
                .forEach(u -> { User user = new User(u.getAsJsonObject()); users.put(user.username.toLowerCase(Locale.ROOT), user); });
        site.getAsJsonArray("allowedCountries").forEach(c -> allowedCountries.add(c.getAsString()));
        JsonObject holding = site.getAsJsonObject("holdingPage");
        maintenance = holding.get("maintenance").getAsBoolean();
        minimumVersion = holding.get("minimumVersion").getAsString();
        for (JsonElement d : prizeDrops.getAsJsonArray("prizeDrops")) {
            JsonObject drop = d.getAsJsonObject();
            int total = 0;
            for (String kind : new String[]{"freeSpins", "goldenChips", "cash"}) {
                for (JsonElement p : drop.getAsJsonArray(kind)) total += p.getAsJsonObject().get("remainingQuantity").getAsInt();
            }
            prizeDropRemaining.put(drop.get("prizeDropId").getAsInt(), total);
        }
    }

    private static JsonObject read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    // ---- accounts and sessions ----

    public User user(String username) {
        return username == null ? null : users.get(username.toLowerCase(Locale.ROOT));
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized Session openSession(User user, String deviceId) {
        long interval = site.getAsJsonObject("realityCheck").get("intervalMinutes").getAsLong() * 60_000L;
        Session s = new Session(newToken(), user, deviceId, System.currentTimeMillis(), interval);
        sessions.put(s.token, s);
        return s;
    }

    synchronized void closeSession(Session s) {
        if (s != null) sessions.remove(s.token);
    }

    /** Ends every session of this user, as the backend does when a session times out elsewhere. */
    public synchronized void endSessions(String username) {
        sessions.values().removeIf(s -> s.user.username.equalsIgnoreCase(username));
    }

    public synchronized boolean isSignedIn(String username) {
        return sessions.values().stream().anyMatch(s -> s.user.username.equalsIgnoreCase(username));
    }

    /** Moves the user's last activity back, so the inactivity check sees that much idle time. */
    public synchronized void idleFor(String username, long seconds) {
        sessions.values().stream().filter(s -> s.user.username.equalsIgnoreCase(username))
                .forEach(s -> s.lastActivity -= seconds * 1000L);
    }

    /** Makes the reality check of the user's sessions fall due in the given number of seconds. */
    public synchronized void realityCheckDueIn(String username, long seconds) {
        sessions.values().stream().filter(s -> s.user.username.equalsIgnoreCase(username))
                .forEach(s -> s.realityCheckDueAt = System.currentTimeMillis() + seconds * 1000L);
    }

    public synchronized boolean hasPasscode(String deviceId) {
        return altAuthByDevice.containsKey(deviceId);
    }

    // ---- site switches ----

    public synchronized void setMaintenance(boolean on) { maintenance = on; }
    /** While set, the rooms feed answers 503 with no body (the bingo service is down). */
    public void setRoomsUnavailable(boolean unavailable) { roomsUnavailable = unavailable; }
    public synchronized void setMinimumVersion(String version) { minimumVersion = version; }
    public synchronized void setCountryAllowed(String countryCode, boolean allowed) {
        if (allowed) allowedCountries.add(countryCode); else allowedCountries.remove(countryCode);
    }

    // ---- prize drops ----

    public synchronized int prizeDropRemaining(int prizeDropId) {
        return prizeDropRemaining.getOrDefault(prizeDropId, 0);
    }

    synchronized void awardPrize(int prizeDropId) {
        prizeDropRemaining.computeIfPresent(prizeDropId, (k, v) -> Math.max(0, v - 1));
    }

    JsonObject prizeDrop(int id) {
        for (JsonElement d : prizeDrops.getAsJsonArray("prizeDrops")) {
            if (d.getAsJsonObject().get("prizeDropId").getAsInt() == id) return d.getAsJsonObject();
        }
        return null;
    }

    long prizeDropStart(JsonObject drop) { return startedAt + drop.get("startOffsetMinutes").getAsLong() * 60_000L; }
    synchronized long prizeDropEnd(JsonObject drop) {
        long end = prizeDropStart(drop) + drop.get("durationMinutes").getAsLong() * 60_000L;
        return Math.min(end, prizeDropEndedAt.getOrDefault(drop.get("prizeDropId").getAsInt(), end));
    }

    synchronized void endPrizeDrop(int prizeDropId) {
        prizeDropEndedAt.put(prizeDropId, System.currentTimeMillis());
    }

    /** The running prize drop with the lowest order, or null when none is running. */
    JsonObject activePrizeDrop() {
        long now = System.currentTimeMillis();
        JsonObject best = null;
        for (JsonElement d : prizeDrops.getAsJsonArray("prizeDrops")) {
            JsonObject drop = d.getAsJsonObject();
            if (prizeDropStart(drop) <= now && now < prizeDropEnd(drop)
                    && (best == null || drop.get("order").getAsInt() < best.get("order").getAsInt())) best = drop;
        }
        return best;
    }

    // ---- catalogue ----

    JsonObject game(String token) {
        for (JsonElement g : games.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("gameToken").getAsString().equalsIgnoreCase(token)) return g.getAsJsonObject();
        }
        JsonObject lobby = games.getAsJsonObject("lobby");
        return lobby != null && lobby.get("gameToken").getAsString().equalsIgnoreCase(token) ? lobby : null;
    }

    /** The games a country may see, without the stand-in's own exclusion list. */
    JsonArray gamesFor(String countryCode) {
        JsonArray out = new JsonArray();
        for (JsonElement g : games.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject().deepCopy();
            JsonArray excluded = (JsonArray) game.remove("excludedCountries");
            if (excluded == null || countryCode == null || !excluded.contains(new com.google.gson.JsonPrimitive(countryCode))) out.add(game);
        }
        return out;
    }

    JsonObject offer(int id) {
        for (JsonElement o : offers.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("offer_id").getAsInt() == id) return o.getAsJsonObject();
        }
        return null;
    }

    // ---- what the app posted ----

    void addRemoteLog(String body) { remoteLogs.add(body); }
    /** The remote-log POST bodies, in arrival order. */
    public List<String> remoteLogs() { return new ArrayList<>(remoteLogs); }

    void addPushToken(String body) { pushTokens.add(body); }
    /** The push-token registrations the app posted, in arrival order. */
    public List<String> pushTokens() { return new ArrayList<>(pushTokens); }
}
