package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.config.AppConfigs;
import com.calbeza.component.components.session_header.NetPositionSessionHeader;
import com.calbeza.component.components.session_header.NetherlandsSessionHeaderStyle;
import com.calbeza.component.components.session_header.SessionHeaderBundles;
import com.calbeza.component.components.session_header.SessionHeaderFragment;
import com.calbeza.component.components.session_header.SessionHeaderStyle;
import com.calbeza.component.components.session_header.SessionHeaderStyleFactory;
import com.calbeza.component.components.session_header.SessionHeaderType;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.interfaces.ProductConfiguration;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each market configuration of the build, started as the app's configuration: signed in, a game's header above the game
 * is the one that market's code picks (its type, hence its style), showing the session time and the content's links.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class MarketHeaderTest {
    private static final Duration WAIT = Duration.ofSeconds(15);

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> markets() {
        return Arrays.asList(new Object[][] {
                // Both list the net-position header, which a signed-in player needs.
                {"ROW", 0, SessionHeaderType.GAME_PLAY_NET_POSITION, null},
                {"Sweden", 1, SessionHeaderType.GAME_PLAY_NET_POSITION, null},
                {"Denmark", 2, SessionHeaderType.GAME_PLAY_INLINE_DEFAULT, SessionHeaderStyle.class},
                {"Mexico", 3, SessionHeaderType.GAME_PLAY_INLINE_DEFAULT, SessionHeaderStyle.class},
                {"Netherlands", 4, SessionHeaderType.GAME_PLAY_INLINE_NL, NetherlandsSessionHeaderStyle.class},
        });
    }

    private final String market;
    private final int configuration;
    private final SessionHeaderType type;
    private final Class<?> style;

    public MarketHeaderTest(String market, int configuration, SessionHeaderType type, Class<?> style) {
        this.market = market;
        this.configuration = configuration;
        this.type = type;
        this.style = style;
    }

    @Test
    public void theMarketsHeaderShowsAboveAGame() throws Exception {
        ProductConfiguration shipped = AppConfigs.CONFIGURATIONS[0];
        // The build's market (row) picks the configuration of that market, or the first one: the first is this market's.
        AppConfigs.CONFIGURATIONS[0] = AppConfigs.CONFIGURATIONS[configuration];
        try (AppRun run = AppRun.start()) {
            assertEquals(market, AppConfigs.APP_CONFIGURATIONS.getConfiguration().getAppMarket().name());
            assertTrue(run.signIn("alice", "Daub-2024"));
            assertNotNull(run.fragments().toString(), run.play("REELKINGDLX"));

            assertTrue(run.fragments().toString(), run.runUntil(() -> header(run) != null && header(run).isResumed(), WAIT));
            SessionHeaderFragment header = header(run);
            assertEquals(type, SessionHeaderBundles.INSTANCE.getSessionHeaderType(header.getArguments()));
            assertEquals(style == null, header instanceof NetPositionSessionHeader);
            if (style != null) assertEquals(style, SessionHeaderStyleFactory.chooseSessionHeaderStyle(type).getClass());
            // The session time, and the content's header links in the market's style.
            View shown = header.requireView();
            assertTrue(AppRun.texts(shown).toString(), run.runUntil(() -> AppRun.texts(shown).stream().anyMatch(t -> t.matches("00:0\\d:\\d\\d"))
                    && (style == null || AppRun.texts(shown).contains("Responsible gambling")), WAIT));
        } finally {
            AppConfigs.CONFIGURATIONS[0] = shipped;
        }
    }

    /** The header in the game's own fragments (the nav bar's is the activity's). */
    private static SessionHeaderFragment header(AppRun run) {
        GamePlayWebViewFragment game = run.fragment(GamePlayWebViewFragment.class);
        return game == null ? null : (SessionHeaderFragment) game.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SessionHeaderFragment).findFirst().orElse(null);
    }
}
