/*
 * Drives the running app against its test server as a user would: taps on views, text typed into
 * the search box, the activity taken to the background and back, and messages published to a
 * topic. Each test starts its own AppRun and polls with runUntil for up to WAIT, so work that
 * lands asynchronously has time to show. The helpers at the end read the screen: itemAt scrolls a
 * RecyclerView and pumps so a holder is bound, itemTexts and collect gather visible texts in
 * layout order, find searches a view tree by text or type, and fetch reads a game page from the
 * server.
 */
package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.categories.CategoriesPanel;
import com.calbeza.component.components.gameinfo.GameInfoEventSender;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.gameinfo.GameInfoScreen;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions;
import com.calbeza.component.components.search.SearchFragment;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The games jobs through the running app: the home page's games, search, game info, game launch and a category page,
 * each driven as a user does it (taps on the views, text typed into the search box).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class GamesJobsTest {

    /**
     * How long each runUntil polls for its condition before the assertion fails.
     */
    private static final Duration WAIT = Duration.ofSeconds(15);

    /** The featured page lists the home content's sliders in display order, each bound to its games. */
    @Test
    public void homePageShowsTheContentsSlidersWithTheirGames() throws Exception {
        // The run is closed by try-with-resources, also when an assertion fails.
        try (AppRun run = AppRun.start()) {
            RecyclerView rows = run.activity().findViewById(ViewIds.featuredPageRecyclerView);
            // The featured list has no items until the home content arrives; count reads a missing
            // adapter as 0, so polling before that does not throw.
            assertTrue(run.runUntil(() -> count(rows) > 0, WAIT));
            List<String> titles = new ArrayList<>();
            List<List<String>> games = new ArrayList<>();
            // Row 0 is the promotions header (PromotionsHeaderTest).
            for (int i = 1; i < count(rows); i++) {
                // itemAt scrolls first because a RecyclerView only binds holders for laid-out
                // positions; an off-screen row would have none.
                View row = itemAt(run, rows, i);
                titles.add(text(row, ViewIds.textViewSliderTitle));
                RecyclerView slider = row.findViewById(ViewIds.recyclerView);
                List<String> names = new ArrayList<>();
                for (int j = 0; j < count(slider); j++) names.add(text(itemAt(run, slider, j), ViewIds.gamePodTitleTextView));
                games.add(names);
            }
            // The empty because-you-played row is left out; the jackpot slider (display order 4) has no title.
            assertEquals(Arrays.asList("Bingo rooms", "Top slots", "", "Table games"), titles);
            // The third title is "" rather than null: the jackpot row has a title view, left
            // empty.
            assertEquals(Arrays.asList(
                    Arrays.asList("Daub Dash 90", "Speedy 75", "Penny Hall"),
                    Arrays.asList("Reel King Deluxe", "Fruit Parade", "Lucky Lanterns", "Viking Voyage"),
                    Arrays.asList("Mega Dauber Jackpot", "Daub Dash 90"),
                    Arrays.asList("European Roulette", "Blackjack Classic")), games);
        }
    }

    /** The jackpot slider shows the amounts of the jackpot amounts topic; a new publication's amount takes the old one's place. */
    @Test
    public void jackpotSliderShowsTheNewlyPublishedAmount() throws Exception {
        try (AppRun run = AppRun.start()) {
            RecyclerView rows = run.activity().findViewById(ViewIds.featuredPageRecyclerView);
            // More than 3 rows so position 3 exists: 0 is the header, 1 the bingo rooms, 2 the top
            // slots, 3 the jackpot slider.
            assertTrue(run.runUntil(() -> count(rows) > 3, WAIT));
            TextView mighty = itemAt(run, rows, 3).findViewById(ViewIds.textViewJackpotLargeValue);
            // The first amount is awaited before publishing, so the change that follows can only
            // come from the new publication.
            assertTrue(run.runUntil(() -> mighty.getText().toString().startsWith("£12,"), WAIT));
            // The topic is found by its prefix among those the app subscribed to; get throws if
            // there is none.
            String topic = run.server.shoveler().subscribedTopics().stream().filter(t -> t.startsWith("jackpotamounts_")).findFirst().get();
            // One amount, 20000.5 GBP for DAUBER level 1; the next line expects it shown as
            // £20,000.50, grouped and with two decimals.
            assertEquals(1, run.server.shoveler().publish(topic, "[{\"jackpotCode\":\"DAUBER\",\"jackpotLevel\":1,\"currencyCode\":\"GBP\",\"amount\":20000.5}]"));
            assertTrue(mighty.getText().toString(), run.runUntil(() -> "£20,000.50".equals(mighty.getText().toString()), WAIT));
        }
    }

    /** The Search tab finds a game by part of its name; a word no game has shows the no-results row, then the examples. */
    @Test
    public void searchFromTheNavBarFindsAGameOrShowsNoResults() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.activity().findViewById(ViewIds.navBarItemSearch).performClick();
            assertTrue(run.runUntil(() -> run.fragment(SearchFragment.class) != null, WAIT));
            // Gives the search fragment time to run posted work before its views are read.
            run.pump(Duration.ofMillis(300));
            View search = run.fragment(SearchFragment.class).requireView();
            EditText box = search.findViewById(ViewIds.editTextSearch);
            RecyclerView results = search.findViewById(ViewIds.recyclerViewSearchResults);

            // No game name contains this text; after the pause the results show the no-results row
            // first and the example searches second.
            box.setText("zzqx");
            run.pump(Duration.ofMillis(300));
            List<List<String>> none = itemTexts(run, results);
            assertEquals(Arrays.asList("No results found"), none.get(0));
            assertEquals(Arrays.asList("Example searches"), none.get(1));

            // Upper case against "Lucky Lanterns": the match ignores case and needs only part of
            // the name, giving exactly one row.
            box.setText("LANTERN");
            run.pump(Duration.ofMillis(300));
            assertEquals(Arrays.asList(Arrays.asList("Lucky Lanterns")), itemTexts(run, results));

            // Tapping the game plays it: logged out, the login comes first.
            itemAt(run, results, 0).performClick();
            // The tap plays the game, and with no user signed in the login dialog comes first.
            assertTrue(run.runUntil(() -> run.fragment(StandardLoginActions.class) != null, WAIT));
        }
    }

    /**
     * A game pod opens the info page on its slider's games at that game, with its details; the close button leaves it.
     * GAME_INFO_SHOW (calls to action, the prize-drop banner) opens the page its bundle names.
     */
    @Test
    public void gameInfoOpensForAGame() throws Exception {
        try (AppRun run = AppRun.start()) {
            RecyclerView rows = run.activity().findViewById(ViewIds.featuredPageRecyclerView);
            // More than 2 rows so the top slots slider at position 2 exists.
            assertTrue(run.runUntil(() -> count(rows) > 2, WAIT));
            RecyclerView slider = itemAt(run, rows, 2).findViewById(ViewIds.recyclerView);
            // Position 2 in the top slots slider is Lucky Lanterns, after Reel King Deluxe and
            // Fruit Parade.
            itemAt(run, slider, 2).performClick();
            assertTrue(run.runUntil(() -> shownGame(run) != null, WAIT));
            assertEquals("Lucky Lanterns", shownGame(run));
            List<String> details = new ArrayList<>();
            collect(run.resumed(GameInfoPanel.class).requireView(), details);
            // Texts from the whole visible info panel; containsAll ignores their order and any
            // other texts there.
            assertTrue(details.toString(), details.containsAll(Arrays.asList("96.40%", "Medium", "5", "25", "Multiplier", "Scatter")));
            // One pager page for each of the four games in the top slots slider.
            assertEquals(4, ((androidx.viewpager.widget.ViewPager) run.fragment(GameInfoScreen.class).requireView()
                    .findViewById(ViewIds.fragmentPagerContainer)).getAdapter().getCount());

            run.fragment(GameInfoScreen.class).requireView().findViewById(ViewIds.imageButtonClose).performClick();
            assertTrue(run.runUntil(() -> run.fragment(GameInfoScreen.class) == null, WAIT));

            // Sends GAME_INFO_SHOW with the info bundle built for the dictionary's REELKINGDLX
            // game, as calls to action and the prize-drop banner do, with no tap.
            GameInfoEventSender.Companion.invoke(UIEventMessageType.GAME_INFO_SHOW, AppDepComponent.componentDep.getGameInfoProvider()
                    .getBundle(AppDepComponent.componentDep.getGamesDictionaryProvider().getGameDictionaryFromToken("REELKINGDLX")));
            assertTrue(run.runUntil(() -> "Reel King Deluxe".equals(shownGame(run)), WAIT));
        }
    }

    /** Play on the info page, logged out: the login dialog, then the launch service's URL loads in the game web view; Back closes it, and the game shows as recently played. */
    @Test
    public void playLaunchesTheGameInItsWebView() throws Exception {
        try (AppRun run = AppRun.start()) {
            RecyclerView rows = run.activity().findViewById(ViewIds.featuredPageRecyclerView);
            assertTrue(run.runUntil(() -> count(rows) > 2, WAIT));
            // The same tap path as above, to Lucky Lanterns' info page.
            itemAt(run, itemAt(run, rows, 2).findViewById(ViewIds.recyclerView), 2).performClick();
            assertTrue(run.runUntil(() -> "Lucky Lanterns".equals(shownGame(run)), WAIT));
            run.resumed(GameInfoPanel.class).requireView().findViewById(ViewIds.buttonPlay).performClick();
            assertTrue(run.runUntil(() -> run.fragment(StandardLoginActions.class) != null, WAIT));
            // No web view before the login is done.
            assertNull(run.fragment(GamePlayWebViewFragment.class));

            // Lets the login dialog settle before its fields are filled.
            run.pump(Duration.ofMillis(500));
            StandardLoginActions login = run.fragment(StandardLoginActions.class);
            login.getBinding().usernameInput.setText("alice");
            login.getBinding().passwordInput.setText("Daub-2024");
            login.getBinding().btnLogin.performClick();
            // After the login the passcode setup is offered; cancelling it lets the game launch go
            // on.
            assertTrue(run.runUntil(() -> run.fragment(PasscodeSetupDialogFragment.class) != null, WAIT));
            run.fragment(PasscodeSetupDialogFragment.class).requireView().findViewById(ViewIds.buttonCancel).performClick();

            // webView returns null until the game fragment has a view, so both are part of the
            // polled condition.
            assertTrue(run.runUntil(() -> webView(run) != null && shadowOf(webView(run)).getLastLoadedUrl() != null, WAIT));
            String url = shadowOf(webView(run)).getLastLoadedUrl();
            // The launch URL points at the test server with a token; fetch reads that page, whose
            // game name and player show which game and user the token stands for.
            assertTrue(url, url.startsWith(run.server.baseUrl() + "/games/launch?token="));
            String page = fetch(url);
            assertTrue(page, page.contains("Lucky Lanterns") && page.contains("Playing as alice"));

            // The offer shown once the login is done comes over the game or under it, as its answer comes first or
            // last: Back closes what shows (the offer, then the game), and the offer is closed once the game is gone.
            assertTrue(run.runUntil(() -> run.fragment(OfferDialogFragment.class) != null
                    && run.resumed(GamePlayWebViewFragment.class) != null && run.resumed(GamePlayWebViewFragment.class).isDisplayed(), WAIT));
            // Back closes whichever of the offer and the game is on top.
            run.back();
            assertTrue(run.runUntil(() -> run.fragment(OfferDialogFragment.class) == null || run.fragment(GamePlayWebViewFragment.class) == null, WAIT));
            // If the game is still up, the offer went first, so Back again closes the game.
            if (run.fragment(GamePlayWebViewFragment.class) != null) run.back();
            assertTrue(run.runUntil(() -> run.fragment(GamePlayWebViewFragment.class) == null, WAIT));
            // The offer left under the game is closed by its own close image.
            if (run.fragment(OfferDialogFragment.class) != null) run.fragment(OfferDialogFragment.class).requireView().findViewById(ViewIds.imageViewClose).performClick();
            assertTrue(run.runUntil(() -> run.fragment(OfferDialogFragment.class) == null, WAIT));

            // The home page's first row under the promotions header is now the recently played game.
            run.fragment(GameInfoScreen.class).requireView().findViewById(ViewIds.imageButtonClose).performClick();
            // Scrolled on each try, as the row at position 1 may not be bound until the list has
            // laid out again.
            assertTrue(run.runUntil(() -> {
                rows.scrollToPosition(1);
                RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(1);
                return first != null && "Recently played".equals(text(first.itemView, ViewIds.textViewSliderTitle));
            }, WAIT));
            // The recently played row holds just the one game.
            assertEquals(Arrays.asList(Arrays.asList("Lucky Lanterns")), itemTexts(run, itemAt(run, rows, 1).findViewById(ViewIds.recyclerView)));
        }
    }

    /** Signed in and playing: a due reality check, then (played again) an expired session, each close the game. */
    @Test
    public void aRealityCheckOrAnExpiredSessionClosesTheGame() throws Exception {
        try (AppRun run = AppRun.start()) {
            // signIn reports success as true; play returns non-null once the game is up.
            assertTrue(run.signIn("alice", "Daub-2024"));
            assertNotNull(run.play("LUCKYLANTERNS"));
            // The reality check falls due at once.
            run.server.state().realityCheckDueIn("alice", 0);
            // The return to the foreground is where the test waits for the check: the dialog up
            // and the game closed.
            backFromTheBackground(run);
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(RealityCheckDialogActions.class) != null
                    && run.fragment(GamePlayWebViewFragment.class) == null, WAIT));
            // Lets the dialog settle before its button is tapped.
            run.pump(Duration.ofMillis(500));
            run.fragment(RealityCheckDialogActions.class).requireView().findViewById(ViewIds.buttonStayLoggedIn).performClick();
            assertTrue(run.runUntil(() -> run.fragment(RealityCheckDialogActions.class) == null, WAIT));

            assertNotNull(run.play("LUCKYLANTERNS"));
            // The server's state has alice idle, and the next return to the foreground closes the
            // game again.
            run.server.state().idleFor("alice", 1900);
            backFromTheBackground(run);
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(GamePlayWebViewFragment.class) == null, WAIT));
        }
    }

    /**
     * Takes the activity to the background in lifecycle order, pumps 200 ms there, then brings it
     * back through restart, start and resume; restart only follows stop.
     */
    private static void backFromTheBackground(AppRun run) {
        run.controller.pause().stop();
        run.pump(Duration.ofMillis(200));
        run.controller.restart().start().resume();
    }

    /** Demo on the info page, logged out: no login, the launch service's demo page loads in the game web view. */
    @Test
    public void demoPlaysTheGameWithoutALogin() throws Exception {
        try (AppRun run = AppRun.start()) {
            RecyclerView rows = run.activity().findViewById(ViewIds.featuredPageRecyclerView);
            assertTrue(run.runUntil(() -> count(rows) > 2, WAIT));
            itemAt(run, itemAt(run, rows, 2).findViewById(ViewIds.recyclerView), 2).performClick();
            assertTrue(run.runUntil(() -> "Lucky Lanterns".equals(shownGame(run)), WAIT));
            // Demo, unlike Play, needs no login.
            run.resumed(GameInfoPanel.class).requireView().findViewById(ViewIds.buttonPlayDemo).performClick();

            assertTrue(run.runUntil(() -> webView(run) != null && shadowOf(webView(run)).getLastLoadedUrl() != null, WAIT));
            // The login dialog never came up.
            assertNull(run.fragment(StandardLoginActions.class));
            String page = fetch(shadowOf(webView(run)).getLastLoadedUrl());
            // The demo page carries the game's name and the demo marker, with no player name.
            assertTrue(page, page.contains("Lucky Lanterns") && page.contains("Demo play"));
        }
    }

    /** The Games tab opens on the first category's games; a category's tab pages to its own games. */
    @Test
    public void categoryPageListsItsGames() throws Exception {
        try (AppRun run = AppRun.start()) {
            // The Games tab shows the first category's games; each item's visible texts form a
            // list of one game name.
            run.activity().findViewById(ViewIds.navBarItemGames).performClick();
            assertTrue(run.runUntil(() -> run.resumed(CategoriesPanel.class) != null, WAIT));
            assertEquals(Arrays.asList(Arrays.asList("Daub Dash 90"), Arrays.asList("Speedy 75"), Arrays.asList("Penny Hall")),
                    panelGames(run));

            // Finds the tab with exactly the text Slots anywhere in the window; a missing tab
            // gives null and the click throws.
            find(run.activity().getWindow().getDecorView(), "Slots").performClick();
            // The panel changes asynchronously, so the wait is for its four slots games.
            assertTrue(run.runUntil(() -> panelGames(run).size() == 4, WAIT));
            assertEquals(Arrays.asList(Arrays.asList("Reel King Deluxe"), Arrays.asList("Fruit Parade"),
                    Arrays.asList("Lucky Lanterns"), Arrays.asList("Viking Voyage")), panelGames(run));
        }
    }

    // ---- what the screen shows ----

    private static List<List<String>> panelGames(AppRun run) {
        // A panel that is not resumed gives an empty list, so polls before the page is up read
        // size 0 instead of throwing.
        CategoriesPanel panel = run.resumed(CategoriesPanel.class);
        return panel == null ? new ArrayList<>() : itemTexts(run, panel.requireView().findViewById(ViewIds.categoryRecyclerView));
    }

    /** The name on the game info page shown, or null. */
    private static String shownGame(AppRun run) {
        GameInfoPanel panel = run.resumed(GameInfoPanel.class);
        // Null unless both the panel is resumed and the info screen fragment exists, so a panel
        // that outlives a closed screen reads as nothing shown.
        return panel == null || run.fragment(GameInfoScreen.class) == null ? null : text(panel.requireView(), ViewIds.textViewGameName);
    }

    private static WebView webView(AppRun run) {
        GamePlayWebViewFragment game = run.fragment(GamePlayWebViewFragment.class);
        // Null until the game fragment has a view; then the first WebView in a depth-first search
        // of it.
        return game == null || game.getView() == null ? null : find(game.getView(), WebView.class);
    }

    private static String fetch(String url) throws Exception {
        // The stream is closed by try-with-resources; its bytes are decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int count(RecyclerView rv) {
        // No view or no adapter counts as 0 items.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The item view bound at position, scrolled into view first. */
    private static View itemAt(AppRun run, RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // 100 ms of pumping lets the scroll lay the item out and bind its holder.
        run.pump(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // An unbound position fails here, naming the item's position.
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }

    /**
     * One list of visible texts per item, each item scrolled into view in turn.
     */
    private static List<List<String>> itemTexts(AppRun run, RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            List<String> texts = new ArrayList<>();
            collect(itemAt(run, rv, i), texts);
            out.add(texts);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view not VISIBLE is skipped with all its children, so hidden rows add no text.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; texts are added depth-first, in layout order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String text(View v, int id) {
        TextView t = v.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    private static TextView find(View v, String text) {
        // contentEquals matches the whole text exactly; the first match depth-first wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // The first view of the type or a subclass, searched depth-first.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
