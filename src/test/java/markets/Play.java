package markets;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.gameinfo.GameInfoEventSender;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import java.time.Duration;
import launch.AppRun;

/** What the market tests do as a user: sign in from the nav bar, play a game from its info page. */
final class Play {
    static final Duration WAIT = Duration.ofSeconds(15);
    private static final String GAME = "REELKINGDLX";

    private Play() { }

    /** The nav bar's Log in with alice's credentials, then "not now" to the passcode offered after it. */
    static void signIn(AppRun run) {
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

    /** A game's info page (as a call to action opens it), then its Play, until the game screen shows. */
    static GamePlayWebViewFragment game(AppRun run) {
        assertTrue(run.runUntil(() -> AppDepComponent.componentDep.getGamesDictionaryProvider().getGameDictionaryFromToken(GAME) != null, WAIT));
        GameInfoEventSender.Companion.invoke(UIEventMessageType.GAME_INFO_SHOW, AppDepComponent.componentDep.getGameInfoProvider()
                .getBundle(AppDepComponent.componentDep.getGamesDictionaryProvider().getGameDictionaryFromToken(GAME)));
        assertTrue(run.runUntil(() -> find(run.activity().getSupportFragmentManager(), GameInfoPanel.class, true) != null, WAIT));
        find(run.activity().getSupportFragmentManager(), GameInfoPanel.class, true).requireView().findViewById(ViewIds.buttonPlay).performClick();
        assertTrue(run.fragments().toString(), run.runUntil(() -> find(run, GamePlayWebViewFragment.class) != null, WAIT));
        return find(run, GamePlayWebViewFragment.class);
    }

    static <T> T find(AppRun run, Class<T> type) {
        return find(run.activity().getSupportFragmentManager(), type);
    }

    static <T> T find(FragmentManager fm, Class<T> type) {
        return find(fm, type, false);
    }

    private static <T> T find(FragmentManager fm, Class<T> type, boolean resumed) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            if (type.isInstance(f) && (!resumed || f.isResumed())) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type, resumed);
            if (inner != null) return inner;
        }
        return null;
    }
}
