package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfigs;
import app.teltara.model.PrizeDropsBannerDisplayableItem;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.R;
import com.calbeza.component.components.prize_drops.PrizeDropsDialogFragment;
import com.calbeza.component.components.prize_drops.views.TeltaRaActions;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.google.gson.JsonObject;
import events.PrizeDropsEvent;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Prize drops. Every market configuration lists the feature (InDevelopmentFeature.TeltaRaGoService) switched off by
 * default, so these tests start the app with the configuration's feature set holding it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrizeDropsTest {
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featureOn() {
        shipped = AppRun.featuresOn(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService);
    }

    /**
     * The device's animations are off: the in-game widget pulses for ever (infinite transitions), and under the test looper
     * every frame would ask for the next at once and keep it busy for good. With the scale at 0 Compose holds them.
     */
    @Before
    public void animationsOff() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    @AfterClass
    public static void featureAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    @Test
    public void homePageShowsTheBannerAndAShovelerUpdateChangesIt() throws Exception {
        try (AppRun run = AppRun.start()) {
            RecyclerView page = run.activity().findViewById(R.id.featuredPageRecyclerView);
            List<?> rows = AppDepComponent.componentDep.getFeaturedPageProvider().getGameCategories();
            int banner = -1;
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof PrizeDropsBannerDisplayableItem) banner = i;
            assertTrue("rows " + rows, banner >= 0);
            // The banner draws what the prize-drop provider holds when it is first composed: wait for the stand-in's banner.
            assertTrue(run.runUntil(() -> AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsBannerDisplayableItem() != null,
                    Duration.ofSeconds(5)));
            page.scrollToPosition(banner);
            boolean shown = run.runUntil(() -> run.texts().contains("Summer Prize Drop"), Duration.ofSeconds(5));
            assertTrue(shown);
            assertTrue(run.texts().contains("200"));

            // The drop's details, asked for after the banner, and the subscription to its counts are in first: an answer
            // still on its way would draw the count it was made with over the update.
            boolean ready = run.runUntil(() -> AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsModalContentUiData() != null
                    && run.server.shoveler().subscribedTopics().contains("prizedropsamounts_42"), Duration.ofSeconds(10));
            assertTrue("details " + AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsModalContentUiData()
                    + ", topics " + run.server.shoveler().subscribedTopics(), ready);
            run.pump(Duration.ofMillis(500));
            assertEquals(1, run.server.shoveler().awardPrizeDropPrize(42));
            boolean updated = run.runUntil(() -> run.texts().contains("199"), Duration.ofSeconds(5));
            assertTrue("prizes left " + AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsViewModel().getPrizesAvailableData()
                    .getValue().getTotalPrizeRemaining() + ", shown " + run.texts(), updated);
        }
    }

    /**
     * Signed in, a game opens with the opt-in modal over it; Opt in is recorded by the stand-in, the modal goes and the
     * game's prize-drop widget shows; a tap on the widget opens the drop's info modal.
     */
    @Test
    public void optInFromTheGameIsRecordedAndTheWidgetOpensTheInfoModal() throws Exception {
        try (AppRun run = AppRun.start()) {
            optIn(run);
            assertTrue(run.click(run.activity().findViewById(R.id.prizeDropsWidgetView), null));
            assertTrue(run.runUntil(() -> run.fragment(PrizeDropsDialogFragment.class) != null, Duration.ofSeconds(5)));
            assertEquals("SHOW_INFO_MODAL", run.fragment(PrizeDropsDialogFragment.class).requireArguments().getString("DIALOG_TYPE"));
        }
    }

    /** Opted in and playing, the drop's end pushed over the websocket hides the widget. */
    @Test
    public void optedInTheDropsEndPushedOverTheWebsocketHidesTheWidget() throws Exception {
        try (AppRun run = AppRun.start()) {
            optIn(run);
            assertTrue(run.server.shoveler().endPrizeDrop(42) > 0);
            assertTrue(run.runUntil(() -> widget(run) == null, Duration.ofSeconds(5)));
        }
    }

    /** Opted in and playing, a win pushed on the Gaming topic opens the win modal over the game; its OK shows and closes it. */
    @Test
    public void winPushedOverTheWebsocketOpensTheWinModal() throws Exception {
        try (AppRun run = AppRun.start()) {
            optIn(run);
            JsonObject prize = new JsonObject();
            prize.addProperty("amount", "25.00");
            prize.addProperty("currencyCode", "GBP");
            JsonObject win = new JsonObject();
            win.addProperty("prizeType", "Cash");
            win.add("prize", prize);
            assertTrue(run.server.shoveler().pushGamingMessage("PRIZE_DROPS_WIN", win) > 0);
            assertTrue(run.fragments() + " " + run.texts(), run.runUntil(() -> run.fragment(PrizeDropsDialogFragment.class) != null, Duration.ofSeconds(10)));
            assertEquals("SHOW_WIN_MODAL", run.fragment(PrizeDropsDialogFragment.class).requireArguments().getString("DIALOG_TYPE"));
            View modal = run.fragment(PrizeDropsDialogFragment.class).requireView();
            assertTrue(run.runUntil(() -> AppRun.clickable(modal, "OK") != null, Duration.ofSeconds(5)));
            assertTrue(AppRun.clickable(modal, "OK").getBoundsInRoot().toString(), AppRun.clickable(modal, "OK").getBoundsInRoot().getHeight() > 0);
            assertTrue(run.click(modal, "OK"));
            assertTrue(run.runUntil(() -> run.fragment(PrizeDropsDialogFragment.class) == null, Duration.ofSeconds(5)));
        }
    }

    /**
     * Signed in and opted in earlier, the opt-out confirmation (asked for as its sender would: nothing of the app sends
     * PRIZE_DROP_GENERATE_OPT_OUT_CONFIRMATION) shows the drop's opt-out texts; Yes opts out at the stand-in.
     */
    @Test
    public void theOptOutConfirmationOptsOut() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.server.state().user("alice").optInToPrizeDrop(42);
            assertTrue(run.signIn("alice", "Daub-2024"));
            assertTrue(run.runUntil(() -> AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsModalContentUiData() != null
                    && AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsModalContentUiData().getTeltaRaOptOut() != null, Duration.ofSeconds(10)));
            PrizeDropsEvent.Companion.invoke(UIEventMessageType.PRIZE_DROP_GENERATE_OPT_OUT_CONFIRMATION);
            assertTrue(run.runUntil(() -> run.fragment(TeltaRaActions.class) != null && run.fragment(TeltaRaActions.class).getView() != null, Duration.ofSeconds(10)));
            run.fragment(TeltaRaActions.class).requireView().findViewById(R.id.buttonPositive).performClick();
            assertTrue(run.runUntil(() -> !run.server.state().user("alice").isOptedInToPrizeDrop(42), Duration.ofSeconds(10)));
        }
    }

    /**
     * Signed in, plays a game of the drop: the opt-in modal shows over it, and its Opt in reaches the stand-in and closes
     * it; the game's widget shows in its place.
     */
    private static void optIn(AppRun run) {
        assertTrue(run.signIn("alice", "Daub-2024"));
        assertNotNull(run.fragments().toString(), run.play("REELKINGDLX"));
        assertTrue(run.texts().toString(), run.runUntil(() -> run.fragment(PrizeDropsDialogFragment.class) != null
                && run.texts().contains("Join the Summer Prize Drop"), Duration.ofSeconds(10)));
        assertFalse(run.server.state().user("alice").isOptedInToPrizeDrop(42));
        assertTrue(run.click(run.activity().getWindow().getDecorView(), "Opt in"));
        assertTrue(run.runUntil(() -> run.server.state().user("alice").isOptedInToPrizeDrop(42)
                && run.fragment(PrizeDropsDialogFragment.class) == null, Duration.ofSeconds(5)));
        assertTrue(run.runUntil(() -> widget(run) != null, Duration.ofSeconds(5)));
    }

    /** The in-game widget's tappable box while it shows. */
    private static SemanticsNode widget(AppRun run) {
        return AppRun.clickable(run.activity().findViewById(R.id.prizeDropsWidgetView), null);
    }
}
