package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfigs;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.session_header.NetPositionSessionHeader;
import com.calbeza.component.components.session_header.NetherlandsSessionHeaderStyle;
import com.calbeza.component.components.session_header.SessionHeaderBundles;
import com.calbeza.component.components.session_header.SessionHeaderFragment;
import com.calbeza.component.components.session_header.SessionHeaderStyle;
import com.calbeza.component.components.session_header.SessionHeaderStyleFactory;
import com.calbeza.component.components.session_header.SessionHeaderType;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.interfaces.ProductConfiguration;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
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
            signIn(run);
            RecyclerView rows = run.activity().findViewById(ViewIds.featuredPageRecyclerView);
            assertTrue(run.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1, WAIT));
            itemAt(run, itemAt(run, rows, 1).findViewById(ViewIds.recyclerView), 2).performClick();
            assertTrue(run.runUntil(() -> find(run, GameInfoPanel.class) != null && find(run, GameInfoPanel.class).isResumed(), WAIT));
            find(run, GameInfoPanel.class).requireView().findViewById(ViewIds.buttonPlay).performClick();

            assertTrue(run.fragments().toString(), run.runUntil(() -> header(run) != null && header(run).isResumed(), WAIT));
            SessionHeaderFragment header = header(run);
            assertEquals(type, SessionHeaderBundles.INSTANCE.getSessionHeaderType(header.getArguments()));
            assertEquals(style == null, header instanceof NetPositionSessionHeader);
            if (style != null) assertEquals(style, SessionHeaderStyleFactory.chooseSessionHeaderStyle(type).getClass());
            // The session time, and the content's header links in the market's style.
            assertTrue(run.texts().toString(), run.runUntil(() -> run.texts().stream().anyMatch(t -> t.matches("00:0\\d:\\d\\d"))
                    && (style == null || run.texts().contains("Responsible gambling")), WAIT));
        } finally {
            AppConfigs.CONFIGURATIONS[0] = shipped;
        }
    }

    private static SessionHeaderFragment header(AppRun run) {
        GamePlayWebViewFragment game = find(run, GamePlayWebViewFragment.class);
        return game == null ? null : find(game.getChildFragmentManager(), SessionHeaderFragment.class);
    }

    /** The nav bar's Log in with alice's credentials, then "not now" to the passcode offered after it. */
    private static void signIn(AppRun run) {
        assertTrue(run.runUntil(() -> find(run, UpperNavigationFragment.class) != null, WAIT));
        find(run, UpperNavigationFragment.class).requireView().findViewById(ViewIds.btnLogin).performClick();
        assertTrue(run.runUntil(() -> find(run, StandardLoginActions.class) != null, WAIT));
        run.pump(Duration.ofMillis(500));
        StandardLoginActions login = find(run, StandardLoginActions.class);
        login.getBinding().usernameInput.setText("alice");
        login.getBinding().passwordInput.setText("Daub-2024");
        login.getBinding().btnLogin.performClick();
        assertTrue(run.runUntil(() -> find(run, PasscodeSetupDialogFragment.class) != null, WAIT));
        find(run, PasscodeSetupDialogFragment.class).requireView().findViewById(ViewIds.buttonCancel).performClick();
        assertTrue(run.runUntil(() -> find(run, PasscodeSetupDialogFragment.class) == null && run.server.state().isSignedIn("alice"), WAIT));
    }

    private static <T> T find(AppRun run, Class<T> type) {
        return find(run.activity().getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static View itemAt(AppRun run, RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        run.pump(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }
}
