/*
 * Fetches the GB categories and games from a local BackendStandIn over OkHttp, parses them with
 * Gson into CategoriesData and CategoryGamesContent, and checks that each game points at a
 * category in the list. It then writes a CategoriesData and a GameDictionary to a Parcel and
 * compares the fields read back. get() insists on HTTP 200 before returning the body. roundTrip()
 * writes to one Parcel, rewinds it and reads it back, then returns the Parcel to its pool.
 */
package com.calbeza.component.components.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.calbeza.component.components.gamepod.GameDictionary;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import backend.BackendStandIn;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class CatalogueFeedTest {

    /**
     * The Response is closed by try-with-resources, which releases its connection. A non-200 code
     * fails the test before the body is read, so a parse error below always means a bad body, not
     * a bad status.
     */
    private static String get(BackendStandIn server, String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /** The bus carries feeds in Bundles, so each must come back from a Parcel as it went in. */
    private static <T> T roundTrip(android.os.Parcelable feed, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            feed.writeToParcel(parcel, 0);
            // writeToParcel leaves the data position at the end of what it wrote. Without
            // rewinding, createFromParcel would start reading past the data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // recycle runs in finally, so the pooled Parcel goes back even when createFromParcel
            // throws.
            parcel.recycle();
        }
    }

    @Test
    public void categoriesAndGamesParseFromTheServiceAndSurviveTheBus() throws Exception {
        Gson gson = new Gson();
        try (BackendStandIn server = BackendStandIn.start()) {
            String api = "/gamingservices/gam-client-games-svcv1/api/";
            CategoriesData categories = gson.fromJson(get(server, api + "categories/all?countryCode=GB"), CategoriesData.class);
            CategoryGamesContent games = gson.fromJson(get(server, api + "games/all?countryCode=GB"), CategoryGamesContent.class);

            Set<Integer> categoryIds = new HashSet<>();
            // Collects the category ids into a set so that each game's categoryId is a single
            // lookup. The game token is the assertion message, which names the game whose category
            // is unknown.
            for (GameCategoryDictionaryElement c : categories.getGameCategories()) categoryIds.add(c.getId());
            // Guards against an empty games list, which would let the loop below pass without
            // checking anything.
            assertFalse(games.getGameDictionaryList().isEmpty());
            for (GameDictionary game : games.getGameDictionaryList()) {
                assertTrue(game.getGameToken(), categoryIds.contains(game.getCategoryId()));
            }

            // A known lastFetchedTime is set before parcelling so the round trip can show that the
            // field is written and read. 1234 comes back compared as a Long.
            categories.setLastFetchedTime(1234L);
            CategoriesData back = roundTrip(categories, CategoriesData.CREATOR);
            assertEquals(Long.valueOf(1234L), back.getLastFetchedTime());
            // Only the first category is compared field by field. Its id, URL-friendly name and
            // active image path must all survive the Parcel.
            GameCategoryDictionaryElement first = categories.getGameCategories().get(0);
            GameCategoryDictionaryElement firstBack = back.getGameCategories().get(0);
            assertEquals(first.getId(), firstBack.getId());
            assertEquals(first.getUrlFriendlyName(), firstBack.getUrlFriendlyName());
            assertEquals(first.getActiveImagePath(), firstBack.getActiveImagePath());

            // Only the first game is parcelled. The getters compared cover its token, category,
            // new flag, features, jackpot code and lines.
            GameDictionary game = games.getGameDictionaryList().get(0);
            GameDictionary gameBack = roundTrip(game, GameDictionary.CREATOR);
            assertEquals(game.getGameToken(), gameBack.getGameToken());
            assertEquals(game.getCategoryId(), gameBack.getCategoryId());
            assertEquals(game.isNew(), gameBack.isNew());
            assertEquals(game.getFeatures(), gameBack.getFeatures());
            assertEquals(game.getJackpotCode(), gameBack.getJackpotCode());
            assertEquals(game.getLines(), gameBack.getLines());
        }
    }
}
