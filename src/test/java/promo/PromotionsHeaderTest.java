package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.component.R;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.gameinfo.GameInfoScreen;
import dialogs.AlertDialog;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home feed's promotions header on the featured page, its pods and their calls to action. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class PromotionsHeaderTest {
    private static final Duration WAIT = Duration.ofSeconds(15);

    /**
     * The stand-in's pods head the featured page; a game's call to action opens that game's info page; signed in, the
     * opt-in goes to the stand-in's offers service, which says opted in the first time and already opted in the next.
     */
    @Test
    public void podsShowAndTheirCallsToActionRun() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.texts().toString(), run.runUntil(() -> run.texts().containsAll(
                    List.of("New here? Ten free spins when you join", "18+. New players only.", "T&Cs apply", "Join now")), WAIT));

            TextView play = button(run, 3);
            assertEquals("Play Reel King", play.getText().toString());
            play.performClick();
            assertTrue(run.runUntil(() -> run.resumed(GameInfoPanel.class) != null, WAIT));
            assertEquals("REELKINGDLX", run.resumed(GameInfoPanel.class).getGameDictionary().getGameToken());
            run.fragment(GameInfoScreen.class).requireView().findViewById(R.id.imageButtonClose).performClick();
            assertTrue(run.runUntil(() -> run.fragment(GameInfoScreen.class) == null, WAIT));

            assertTrue(run.signIn("alice", "Daub-2024"));
            optInShows(run, "You're in the jackpot race. Play the jackpot games to climb the table.");
            optInShows(run, "You're already in the jackpot race.");
            assertEquals(2, run.server.requests().stream().filter(r -> r.startsWith("POST") && r.contains("offers-svcv1/api/optin")).count());
        }
    }

    private static void optInShows(AppRun run, String message) {
        TextView optIn = button(run, 2);
        assertEquals("Opt in", optIn.getText().toString());
        optIn.performClick();
        assertTrue(run.texts().toString(), run.runUntil(() -> run.fragment(AlertDialog.class) != null
                && AppRun.texts(run.fragment(AlertDialog.class).requireView()).containsAll(List.of("Opt in", message)), WAIT));
        run.fragment(AlertDialog.class).requireView().findViewById(R.id.buttonOK).performClick();
        assertTrue(run.runUntil(() -> run.fragment(AlertDialog.class) == null, WAIT));
    }

    /** The action button of the header's pod at this position, scrolled into view. */
    private static TextView button(AppRun run, int pod) {
        ((RecyclerView) run.activity().findViewById(R.id.featuredPageRecyclerView)).scrollToPosition(0);
        RecyclerView pods = run.activity().findViewById(R.id.recyclerViewPromoHeader);
        pods.scrollToPosition(pod);
        run.pump(Duration.ofMillis(200));
        return pods.findViewHolderForAdapterPosition(pod).itemView.findViewById(R.id.txtViewActionButton);
    }
}
