/*
 * Tests that the signed-in app turns pushes sent through the server's shoveler into the right
 * dialogs. Each step pushes a message, then polls with runUntil until the expected fragment and
 * its texts are on screen. Where a later push follows, the test closes the dialog and waits for it
 * to go before sending that push, so only one dialog at a time is being checked.
 */
package promo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Shoveler;
import com.calbeza.component.R;
import com.calbeza.component.components.bonus_dialog.BonusDialogFragment;
import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastDialog;
import com.calbeza.component.components.slots.session_dialogs.GenericSessionDialog;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Messages pushed on the shoveler's Gaming topic to a signed-in user, each shown as its dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class PushDialogsTest {
    /**
     * Upper bound for each runUntil poll; a dialog that never appears fails the assertion after
     * ten seconds rather than hanging the test.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    /** A gaming bonus shows the bonus dialog with its amount, a big prize its dialog, an escalated-activity notice its toast. */
    @Test
    public void bonusBigPrizeAndEscalatedActivityPushesShowTheirDialogs() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            JsonObject bonus = new JsonObject();
            bonus.addProperty("messageType", 1);
            bonus.addProperty("promotionTermsToken", "T");
            bonus.addProperty("amount", "£5.00");
            // The push call must return a positive value; a zero or negative result fails here,
            // before any waiting starts.
            assertTrue(run.server.shoveler().pushGamingMessage("GAMING_BONUS", bonus) > 0);
            // The screen's texts are the failure message, so a timeout shows what was visible
            // instead of the expected "Promotion", "£5.00" and "OK".
            assertTrue(run.texts().toString(), run.runUntil(() -> run.fragment(BonusDialogFragment.class) != null
                    && run.texts().containsAll(List.of("Promotion", "£5.00", "OK")), WAIT));
            // Pressing the positive button and then waiting for the fragment to be gone clears the
            // screen before the big-prize push.
            run.fragment(BonusDialogFragment.class).requireView().findViewById(R.id.buttonPositive).performClick();
            assertTrue(run.runUntil(() -> run.fragment(BonusDialogFragment.class) == null, WAIT));

            assertTrue(run.server.shoveler().pushGamingMessage("BIG_PRIZE", new JsonObject()) > 0);
            assertTrue(run.texts().toString(), run.runUntil(() -> run.fragment(GenericSessionDialog.class) != null
                    && run.texts().containsAll(List.of("Big prize", "Congratulations, you have won a big prize.")), WAIT));
            run.fragment(GenericSessionDialog.class).requireView().findViewById(R.id.buttonPositive).performClick();
            assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) == null, WAIT));

            // Unlike the other two, this message is published as a raw "key=value;" string
            // straight to the gaming topic, not through pushGamingMessage.
            assertTrue(run.server.shoveler().publish(Shoveler.GAMING_TOPIC, "RGNotification=EscalatedActivity;") > 0);
            // The toast's texts are gathered from its dialog window's decor view rather than from
            // the fragment's own view.
            assertTrue(run.runUntil(() -> run.fragment(RegulatoryToastDialog.class) != null
                    && AppRun.texts(run.fragment(RegulatoryToastDialog.class).requireDialog().getWindow().getDecorView()).contains("Your play"), WAIT));
        }
    }

    /** Playing a game, a subsequent-bonus push asks for the game's offers, and the offer dialog shows the stand-in's. */
    @Test
    public void aSubsequentBonusPushShowsTheGamesOffer() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            // A game must be open, checked by a non-null result from play, before the push,
            // because the expected offer text names that game.
            assertNotNull(run.play("VIKINGVOYAGE"));
            assertTrue(run.server.shoveler().pushGamingMessage("SUBSEQUENT_BONUS", new JsonObject()) > 0);
            // The failure message joins the server's recorded requests with the screen texts,
            // showing whether the offers request went out at all.
            assertTrue(run.server.requests() + " " + run.texts(), run.runUntil(() -> run.fragment(OfferDialogFragment.class) != null
                    && run.texts().contains("5 more spins on Viking Voyage"), WAIT));
        }
    }
}
