package casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfigs;
import com.calbeza.component.R;
import com.calbeza.component.components.casino.gamespage.CasinoGamesPageFragment;
import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.components.casino.prefs.CasinoSortFragment;
import com.calbeza.component.components.casino.recent.CasinoRecentFragment;
import com.calbeza.component.components.casino.search.CasinoSearchFragment;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.providers.HardcodedFeaturesProvider.Feature;
import com.calbeza.component.providers.HardcodedFeaturesProvider.InDevelopmentFeature;
import com.calbeza.orchestrator.activities.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import launch.AppRun;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The casino pages, which no market of the build turns on: the test switches on InDevelopmentFeature.CasinoTypeHomePage
 * in the market's features (read when the app's modules are set up, hence before the class) and names the casino home page
 * in the package manager's copy of the manifest's HomePageClass meta-data. Each test adds what its own job checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class CasinoPagesTest {
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static Set<Feature> shipped;

    @BeforeClass
    public static void casinoHomeOn() {
        shipped = AppConfigs.CONFIGURATIONS[0].getHardcodedFeatures();
        features(Arrays.asList(InDevelopmentFeature.CasinoTypeHomePage), Arrays.asList());
    }

    @AfterClass
    public static void featuresAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    @Before
    public void casinoHomePage() {
        metaData("HomePageClass", CasinoHomePageFragment.class);
    }

    @After
    public void casinoHomeOnly() {
        features(Arrays.asList(InDevelopmentFeature.CasinoTypeHomePage), Arrays.asList());
    }

    /**
     * The categories drawer's ticks and Show selected / Show all filter the games grid, the sort menu's A-Z reorders it,
     * the size switch shows the games one by one in the large pager, and the bar's recent icon opens the recent page.
     */
    @Test
    public void categoriesSortAndSizeChangeTheGamesGrid() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.fragments().toString(), run.runUntil(() -> grid(run).size() > 6, WAIT));
            assertEquals(Arrays.asList("Daub Dash 90", "Speedy 75", "Penny Hall"), grid(run).subList(0, 3));

            ListView categories = run.activity().findViewById(R.id.categoriesList);
            categories.getChildAt(1).findViewById(R.id.categoryCheckbox).performClick();
            run.activity().findViewById(R.id.showSelectedButton).performClick();
            assertTrue(run.runUntil(() -> grid(run).equals(Arrays.asList("Reel King Deluxe", "Fruit Parade", "Lucky Lanterns",
                    "Viking Voyage")), WAIT));

            run.activity().findViewById(R.id.sortButton).performClick();
            assertTrue(run.runUntil(() -> run.fragment(CasinoSortFragment.class) != null, WAIT));
            run.pump(Duration.ofMillis(300));
            ListView sort = run.activity().findViewById(R.id.sortOptionsList);
            sort.getChildAt(2).performClick();
            assertTrue(run.runUntil(() -> grid(run).equals(Arrays.asList("Fruit Parade", "Lucky Lanterns", "Reel King Deluxe",
                    "Viking Voyage")) && run.fragment(CasinoSortFragment.class) == null, WAIT));
            assertTrue(run.texts().contains("A-Z"));

            run.activity().findViewById(R.id.sizeSwitch).performClick();
            assertTrue(run.runUntil(() -> grid(run).equals(Arrays.asList("Fruit Parade")) && run.texts().contains("Play"), WAIT));
            run.activity().findViewById(R.id.showAllButton).performClick();
            assertTrue(run.runUntil(() -> grid(run).equals(Arrays.asList("Blackjack Classic")), WAIT));

            run.activity().findViewById(R.id.imgViewRecentIcon).performClick();
            assertTrue(run.runUntil(() -> run.fragment(CasinoRecentFragment.class) != null, WAIT));
        }
    }

    /** The games page's view destroyed and made again (detached, then attached) shows the games again. */
    @Test
    public void gamesPageViewMadeAgainShowsTheGames() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.fragments().toString(), run.runUntil(() -> grid(run).size() > 6, WAIT));
            CasinoGamesPageFragment page = run.fragment(CasinoGamesPageFragment.class);
            page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
            page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
            assertTrue(run.runUntil(() -> grid(run).size() > 6, WAIT));
            assertEquals(Arrays.asList("Daub Dash 90", "Speedy 75", "Penny Hall"), grid(run).subList(0, 3));
        }
    }

    /** The bar's search icon opens the casino search (SearchPageClass): a name finds its game, a word no game has shows no results. */
    @Test
    public void searchFindsAGameByNameOrShowsNoResults() throws Exception {
        metaData("SearchPageClass", CasinoSearchFragment.class);
        // The redesigned search of the market hides the bar's search icon.
        features(Arrays.asList(), Arrays.asList(InDevelopmentFeature.AppRedesignSearch));
        try (AppRun run = AppRun.start()) {
            assertTrue(run.runUntil(() -> run.fragment(CasinoHomePageFragment.class) != null, WAIT));
            run.activity().findViewById(R.id.imgViewSearchIcon).performClick();
            assertTrue(run.runUntil(() -> run.fragment(CasinoSearchFragment.class) != null, WAIT));
            View search = run.fragment(CasinoSearchFragment.class).requireView();
            EditText box = search.findViewById(R.id.editTextSearch);

            box.setText("fruit");
            assertTrue(run.runUntil(() -> pods(search).equals(Arrays.asList("Fruit Parade")), WAIT));
            box.setText("zzqx");
            assertTrue(run.runUntil(() -> pods(search).isEmpty() && AppRun.texts(search).contains("No results found"), WAIT));
        }
    }

    /** With ProductFeature.CasinoSplash the start shows the casino splash, its logos held still, then the home page. */
    @Test
    public void casinoSplashLeadsToTheHomePage() throws Exception {
        features(Arrays.asList(HardcodedFeaturesProvider.ProductFeature.CasinoSplash), Arrays.asList());
        try (AppRun run = AppRun.prepare()) {
            run.controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
            SplashScreenFragment splash = run.fragment(SplashScreenFragment.class);
            assertNotNull(splash.requireView().findViewById(R.id.centerView));
            run.pump(Duration.ofMillis(200));
            assertNull(splash.getLogosGroup().getAnimation());
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(CasinoHomePageFragment.class) != null
                    && run.fragment(SplashScreenFragment.class) == null, WAIT));
        }
    }

    /** With AppRedesignGameInfoPopup a game pod's Info opens the popup with the game's details; its Play launches the game. */
    @Test
    public void gameInfoPopupShowsTheGameAndPlaysIt() throws Exception {
        features(Arrays.asList(InDevelopmentFeature.AppRedesignGameInfoPopup), Arrays.asList());
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            assertTrue(run.runUntil(() -> grid(run).size() > 6, WAIT));
            RecyclerView grid = run.activity().findViewById(R.id.casinoGamesPageRecyclerView);
            View pod = grid.getChildAt(4);
            assertEquals("Reel King Deluxe", pod.findViewById(R.id.gamePodElement).getContentDescription());
            pod.findViewById(R.id.gamePodInfoButton).performClick();
            assertTrue(run.runUntil(() -> popup() != null, WAIT));
            List<String> details = AppRun.texts(popup());
            assertTrue(details.toString(), details.containsAll(Arrays.asList("Reel King Deluxe", "96.10%", "High", "5", "20",
                    "Free Spins", "Wild")));

            popup().findViewById(R.id.buttonPlay).performClick();
            assertTrue(run.runUntil(() -> run.fragment(GamePlayWebViewFragment.class) != null, WAIT));
            assertNull(popup());
        }
    }

    /** Adds and removes features of the build's market. */
    private static void features(List<Feature> on, List<Feature> off) {
        Set<Feature> features = new HashSet<>(shipped);
        features.addAll(on);
        features.removeAll(off);
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(features);
    }

    /** Names a page class in the package manager's copy of the manifest's meta-data. */
    private static void metaData(String key, Class<?> page) {
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;
        metaData.putString(key, page.getName());
    }

    /** The games the casino games page shows, by the names its pods carry. */
    private static List<String> grid(AppRun run) {
        return pods(run.activity().findViewById(R.id.casinoGamesPageRecyclerView));
    }

    private static List<String> pods(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v.getId() == R.id.gamePodElement && v.getContentDescription() != null && v.isShown()) out.add(v.getContentDescription().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(pods(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The game info popup's window while it shows (the app's other window is the activity's). */
    private static View popup() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.findViewById(R.id.infoContainerRoot) != null) return root;
        }
        return null;
    }
}
