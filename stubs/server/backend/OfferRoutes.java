/*
 * Stand-in for the app's backend (not part of the app): the offers service
 * (/gamingservices/gam-client-offers-svcv1/api/...). Offers come from stubs/data/offers.json; each
 * user's offer status (Unclaimed, Claimed, Completed, Cancelled, NotInterested, Acknowledged), opt-ins
 * and claimed free-spin banners live in BackendState and change with the app's claim / cancel /
 * not interested / acknowledge / opt-in requests. Offers are written in MyOffersTabOffer's keys.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

final class OfferRoutes {

    private OfferRoutes() { }

    /** The keys of offers.json that only the stand-in reads. */
    private static final DateTimeFormatter EXPIRY_FORMAT = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH).withZone(ZoneOffset.UTC);

    private static final List<String> OWN_KEYS = List.of("expiresInDays", "eligibleGameTokens", "wageringRequirement", "optInRequired");

    static MockResponse route(BackendStandIn server, BackendStandIn.Req q, String p) {
        BackendState state = server.state();
        BackendState.Session s = q.session;
        if (p.equals("checkfreespineligibility")) {
            JsonObject banner = freeSpinBanner(state, q.param("offerType"));
            boolean eligible = banner != null && s != null && eligibleForBanner(s.user, banner);
            return server.ok(BackendStandIn.obj("isEligible", eligible, "offerType", q.param("offerType"),
                    "numberOfSpins", banner == null ? 0 : banner.get("numberOfSpins").getAsInt(),
                    "gameTokens", banner == null ? new JsonArray() : banner.get("gameTokens")));
        }
        if (s == null) return BackendStandIn.notSignedIn();
        BackendState.User u = s.user;
        synchronized (u) {
            switch (p) {
                case "offers":
                    return list(server, u, status -> !status.equals("NotInterested") && !status.equals("Cancelled"), null, null);
                case "modals/unclaimed":
                    return list(server, u, "Unclaimed"::equals, List.of("Pregame", "PostLogin"), null);
                case "modals/game":
                    return list(server, u, "Unclaimed"::equals, List.of("Pregame", "PostLogin", "Promotion"), q.param("gameToken"));
                case "modals/subsequent":
                    return list(server, u, "Unclaimed"::equals, List.of("SubsequentBonus"), q.param("gameToken"));
                case "banner/game": {
                    // The player's status for an incentive game (IncentiveBannerState): one play a day, back at 17:00 UTC.
                    Instant now = Instant.now(), reset = now.truncatedTo(ChronoUnit.DAYS).plus(17, ChronoUnit.HOURS);
                    if (reset.isAfter(now)) reset = reset.minus(1, ChronoUnit.DAYS);
                    Long played = u.launchedAt.get(String.valueOf(q.param("gameToken")));
                    boolean canPlay = played == null || played < reset.toEpochMilli();
                    return server.ok(BackendStandIn.obj("has_deposited", u.data.get("hasDeposited").getAsBoolean(), "can_play", canPlay,
                            "next_play_time", canPlay ? "" : DateTimeFormatter.ISO_INSTANT.format(reset.plus(1, ChronoUnit.DAYS))));
                }
                default:
                    break;
            }
            if (!q.isPost()) return null;
            if (p.equals("claimfreespinbanner")) {
                JsonObject banner = freeSpinBanner(state, q.param("offerType", "bannerType"));
                if (banner == null || !eligibleForBanner(u, banner)) return BackendStandIn.error("NotEligible");
                u.claimedFreeSpinBanners.add(banner.get("offerType").getAsInt());
                return server.ok(BackendStandIn.obj("success", true, "numberOfSpins", banner.get("numberOfSpins").getAsInt()));
            }
            String idText = q.param("offerId", "offer_id");
            JsonObject offer = idText != null && idText.matches("\\d+") ? state.offer(Integer.parseInt(idText)) : null;
            if (offer == null) return BackendStandIn.error("OfferNotFound");
            int id = offer.get("offer_id").getAsInt();
            String status = u.offerStatus(id);
            double bonus = offer.get("bonus_funds_amount").getAsDouble();
            switch (p) {
                case "claim":
                    if (!status.equals("Unclaimed")) return BackendStandIn.error("OfferNotClaimable");
                    u.offerStatus.put(id, "Claimed");
                    u.bonus += bonus;
                    break;
                case "cancel":
                    if (!status.equals("Claimed")) return BackendStandIn.error("OfferNotCancellable");
                    u.offerStatus.put(id, "Cancelled");
                    u.bonus = Math.max(0, u.bonus - bonus);
                    break;
                case "notinterested":
                    if (!status.equals("Unclaimed")) return BackendStandIn.error("OfferNotClaimable");
                    u.offerStatus.put(id, "NotInterested");
                    break;
                case "acknowledge":
                    if (status.equals("Completed")) u.offerStatus.put(id, "Acknowledged");
                    break;
                case "optin":
                    return server.ok(BackendStandIn.obj("already_opted_in", !u.optedInOffers.add(id)));
                default:
                    return null;
            }
            return server.ok(BackendStandIn.obj("offer_id", id, "offer_status", u.offerStatus(id)));
        }
    }

    private static MockResponse list(BackendStandIn server, BackendState.User u, Predicate<String> status, List<String> categories, String gameToken) {
        JsonArray out = new JsonArray();
        for (JsonElement o : server.state().offers.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject();
            if (!status.test(u.offerStatus(offer.get("offer_id").getAsInt()))) continue;
            if (categories != null && !categories.contains(offer.get("offer_category").getAsString())) continue;
            if (gameToken != null && !offer.getAsJsonArray("eligibleGameTokens").toString().contains("\"" + gameToken + "\"")) continue;
            out.add(offerJson(server.state(), offer, u));
        }
        return server.ok(BackendStandIn.obj("offers", out));
    }

    /** One offer as the app reads it, with this user's status, its games and its expiry filled in. */
    static JsonObject offerJson(BackendState state, JsonObject offer, BackendState.User u) {
        JsonObject out = offer.deepCopy();
        OWN_KEYS.forEach(out::remove);
        String status = u.offerStatus(offer.get("offer_id").getAsInt());
        out.addProperty("offer_status", status);
        // The app shows the expiry time as sent, after the offer's offer_expires_text.
        out.addProperty("offer_expiry_time", EXPIRY_FORMAT.format(Instant.ofEpochMilli(state.startedAt + offer.get("expiresInDays").getAsLong() * 86_400_000L)));
        JsonArray games = new JsonArray();
        for (JsonElement t : offer.getAsJsonArray("eligibleGameTokens")) {
            JsonObject game = state.game(t.getAsString());
            if (game != null) {
                games.add(BackendStandIn.obj("gameToken", game.get("gameToken").getAsString(), "gameName", game.get("gameName").getAsString(),
                        "eligibleImagePath", game.get("sgpImagePath").getAsString()));
            }
        }
        out.add("eligible_games", games);
        out.addProperty("is_single_game", games.size() == 1);
        boolean done = status.equals("Completed") || status.equals("Acknowledged");
        int initial = offer.has("offer_value_initial") ? offer.get("offer_value_initial").getAsInt() : 0;
        out.addProperty("offer_value_remaining", done ? 0 : initial);
        out.addProperty("percentage_complete", done ? 100.0 : 0.0);
        JsonElement symbol = state.site.getAsJsonObject("currencyFormats").getAsJsonObject(u.currencyCode()).get("symbol");
        out.addProperty("bonus_funds_amount_formatted", symbol.getAsString() + String.format(java.util.Locale.ROOT, "%.2f", offer.get("bonus_funds_amount").getAsDouble()));
        return out;
    }

    private static JsonObject freeSpinBanner(BackendState state, String offerType) {
        for (JsonElement b : state.offers.getAsJsonArray("freeSpinBanners")) {
            if (b.getAsJsonObject().get("offerType").getAsString().equals(offerType)) return b.getAsJsonObject();
        }
        return null;
    }

    private static boolean eligibleForBanner(BackendState.User u, JsonObject banner) {
        return !u.claimedFreeSpinBanners.contains(banner.get("offerType").getAsInt())
                && (!banner.get("requiresDeposit").getAsBoolean() || u.data.get("hasDeposited").getAsBoolean());
    }
}
