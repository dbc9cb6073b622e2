package promo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfigs;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.R;
import com.calbeza.component.components.gameinfo.GameInfoScreen;
import com.calbeza.component.components.incentive_banner.IncentiveDisplayableItem;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The incentive banner, which no market turns on (RegulatedFeature.IncentiveMercenaries): the test adds the feature to
 * the market's features before the app sets up its providers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class IncentiveBannerTest {
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featureOn() {
        shipped = AppRun.featuresOn(HardcodedFeaturesProvider.RegulatedFeature.IncentiveMercenaries);
    }

    @AfterClass
    public static void featureAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    /**
     * Logged out there is no banner; signed in, the stand-in's status (deposited, can play) puts the banner on the featured
     * page with its Play, which launches the incentive game straight away, without its info page.
     */
    @Test
    public void signedInTheBannerShowsAndPlayLaunchesTheIncentiveGame() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.runUntil(() -> !rows().isEmpty(), WAIT));
            assertFalse(rows().stream().anyMatch(r -> r instanceof IncentiveDisplayableItem));

            assertTrue(run.signIn("alice", "Daub-2024"));
            assertTrue(run.runUntil(() -> rows().stream().anyMatch(r -> r instanceof IncentiveDisplayableItem), WAIT));
            RecyclerView page = run.activity().findViewById(R.id.featuredPageRecyclerView);
            page.scrollToPosition(0);
            assertTrue(run.texts().toString(), run.runUntil(() -> run.texts().contains("Play now")
                    && run.texts().contains("Reveal three tiles a day and match symbols to win free spins")
                    && run.texts().contains("One play a day from 17:00. T&Cs apply."), WAIT));

            assertTrue(run.click(page, "Play now"));
            assertTrue(run.runUntil(() -> run.fragment(GamePlayWebViewFragment.class) != null, WAIT));
            assertTrue(run.fragment(GameInfoScreen.class) == null);
            assertTrue(run.server.requests().stream().anyMatch(r -> r.contains("banner/game?gameToken=MERCENARYXF2P")));
        }
    }

    private static List<?> rows() {
        return AppDepComponent.componentDep.getFeaturedPageProvider().getGameCategories();
    }
}
