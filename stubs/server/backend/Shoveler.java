/*
 * Stand-in for the app's backend (not part of the app): the "shoveler" push websocket at
 * /gam-shoveler-svcv1/ws. The app subscribes to topics and gets what is published on them.
 *
 * Wire format, one JSON object per text frame:
 *   app -> server  {"command":"subscribe","topic":"T"}  {"command":"unsubscribe","topic":"T"}  {"command":"kill"}
 *   server -> app  {"command":"subscribe","response":{"topic":"T","ms":"true"}}    (subscription confirmed)
 *                  {"command":"unsubscribe","response":{"topic":"T","ms":"true"}}
 *                  {"command":"publish","response":{"topic":"T","ms":"<payload>"}} (data on a topic)
 * Topics with data of their own: prizedropsamounts_<id> (a PrizeDropsPrizeUpdateResponse),
 * jackpotamounts_<currency> (a JSON array of JackpotItems, growing with time; level 1 is the biggest),
 * jackpotclubfeed_<currency> (the dual-drop jackpot clubs of site.json). Tests and the start command push
 * more through publish, prizeDropUpdate and pushGamingMessage.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class Shoveler extends WebSocketListener {

    /** Topic of the gaming push messages (bonus, subsequent bonus, prize-drop win, big prize). */
    public static final String GAMING_TOPIC = "Gaming";

    private final BackendState state;
    private final Map<WebSocket, Set<String>> sockets = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();

    Shoveler(BackendState state) {
        this.state = state;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        sockets.put(webSocket, ConcurrentHashMap.newKeySet());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        received.add(text);
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        String command = message.has("command") ? message.get("command").getAsString() : "";
        String topic = message.has("topic") ? message.get("topic").getAsString() : null;
        Set<String> topics = sockets.computeIfAbsent(webSocket, k -> ConcurrentHashMap.newKeySet());
        switch (command) {
            case "subscribe" -> {
                boolean known = topic != null && !topic.isEmpty();
                if (known) topics.add(topic);
                webSocket.send(frame("subscribe", topic, String.valueOf(known)));
                String current = known ? currentData(topic) : null;
                if (current != null) webSocket.send(frame("publish", topic, current));
            }
            case "unsubscribe" -> {
                webSocket.send(frame("unsubscribe", topic, String.valueOf(topic != null && topics.remove(topic))));
            }
            case "kill" -> webSocket.close(1000, "Killed");
            default -> { }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        sockets.remove(webSocket);
        webSocket.close(code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        sockets.remove(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        sockets.remove(webSocket);
    }

    private static String frame(String command, String topic, String ms) {
        JsonObject response = new JsonObject();
        response.addProperty("topic", topic);
        response.addProperty("ms", ms);
        JsonObject frame = new JsonObject();
        frame.addProperty("command", command);
        frame.add("response", response);
        return frame.toString();
    }

    /** What a new subscriber of this topic gets straight away, or null for a topic without data. */
    private String currentData(String topic) {
        if (topic.startsWith("prizedropsamounts_")) {
            try {
                return prizeDropUpdatePayload(Integer.parseInt(topic.substring("prizedropsamounts_".length())));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (topic.startsWith("jackpotamounts_")) return jackpotsPayload(topic.substring("jackpotamounts_".length()));
        // The dual-drop jackpot clubs: one JackpotClubPollMessage in a list.
        if (topic.startsWith("jackpotclubfeed_")) return "[{\"payload\":" + state.site.get("jackpotClub") + "}]";
        return null;
    }

    // ---- API for the start command and tests ----

    /** Sends payload to every open socket subscribed to topic; returns how many got it. */
    public int publish(String topic, String payload) {
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> e : sockets.entrySet()) {
            if (e.getValue().contains(topic) && e.getKey().send(frame("publish", topic, payload))) sent++;
        }
        return sent;
    }

    /** The topics the app is subscribed to now, over all open sockets. */
    public Set<String> subscribedTopics() {
        Set<String> all = new HashSet<>();
        sockets.values().forEach(all::addAll);
        return all;
    }

    /** The frames the app has sent, in arrival order. */
    public List<String> receivedFrames() {
        return List.copyOf(received);
    }

    public int openSockets() {
        return sockets.size();
    }

    /** One prize of the drop has been won: its remaining count goes down and subscribers hear of it. */
    public int awardPrizeDropPrize(int prizeDropId) {
        state.awardPrize(prizeDropId);
        return prizeDropUpdate(prizeDropId);
    }

    /** The drop ends now: subscribers hear of it with an end date of 0. */
    public int endPrizeDrop(int prizeDropId) {
        state.endPrizeDrop(prizeDropId);
        return prizeDropUpdate(prizeDropId);
    }

    /** Publishes the drop's current prize counts on prizedropsamounts_<id>. */
    public int prizeDropUpdate(int prizeDropId) {
        String payload = prizeDropUpdatePayload(prizeDropId);
        return payload == null ? 0 : publish("prizedropsamounts_" + prizeDropId, payload);
    }

    /**
     * Publishes a gaming push message ("GM={...};") on the Gaming topic, e.g.
     * pushGamingMessage("GAMING_BONUS", {"messageType":1,"promotionTermsToken":"T","amount":"5.00"}).
     */
    public int pushGamingMessage(String type, JsonObject messageData) {
        JsonObject gm = new JsonObject();
        gm.addProperty("type", type);
        gm.add("message", messageData);
        return publish(GAMING_TOPIC, "GM=" + gm + ";");
    }

    String prizeDropUpdatePayload(int prizeDropId) {
        JsonObject drop = state.prizeDrop(prizeDropId);
        if (drop == null) return null;
        long now = System.currentTimeMillis();
        JsonObject update = new JsonObject();
        update.addProperty("prize_drop_id", prizeDropId);
        // Milliseconds left (the app turns them into seconds, like the banner's expiresIn); 0 tells the app the drop has expired.
        update.addProperty("end_date", Math.max(0L, state.prizeDropEnd(drop) - now));
        int remaining = state.prizeDropRemaining(prizeDropId);
        update.add("free_spins", scaled(drop.getAsJsonArray("freeSpins"), drop, remaining));
        update.add("golden_chips", scaled(drop.getAsJsonArray("goldenChips"), drop, remaining));
        update.add("cash", scaled(drop.getAsJsonArray("cash"), drop, remaining));
        update.addProperty("total_prizes_remaining", remaining);
        return update.toString();
    }

    /** The drop's prizes with remainingQuantity shared out in proportion to what is left overall. */
    private JsonArray scaled(JsonArray prizes, JsonObject drop, int remaining) {
        int total = 0;
        for (String kind : new String[]{"freeSpins", "goldenChips", "cash"}) {
            for (JsonElement p : drop.getAsJsonArray(kind)) total += p.getAsJsonObject().get("remainingQuantity").getAsInt();
        }
        JsonArray out = new JsonArray();
        for (JsonElement p : prizes) {
            JsonObject prize = p.getAsJsonObject().deepCopy();
            int initial = prize.get("remainingQuantity").getAsInt();
            prize.addProperty("remainingQuantity", total == 0 ? 0 : (int) Math.round((double) initial * remaining / total));
            out.add(prize);
        }
        return out;
    }

    String jackpotsPayload(String currency) {
        double seconds = (System.currentTimeMillis() - state.startedAt) / 1000.0;
        JsonArray jackpots = new JsonArray();
        for (JsonElement j : state.site.getAsJsonArray("jackpots")) {
            JsonObject jackpot = j.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("jackpotCode", jackpot.get("jackpotCode").getAsString());
            out.addProperty("jackpotLevel", jackpot.get("jackpotLevel").getAsInt());
            out.addProperty("currencyCode", currency.toUpperCase(java.util.Locale.ROOT));
            double amount = jackpot.get("amount").getAsDouble() + jackpot.get("ratePerSecond").getAsDouble() * seconds;
            out.addProperty("amount", Math.round(amount * 100) / 100.0);
            jackpots.add(out);
        }
        return jackpots.toString();
    }
}
