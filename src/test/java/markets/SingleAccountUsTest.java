package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.config.AppConfigs;
import com.calbeza.component.R;
import com.calbeza.component.components.casinonj.LimitReachedDialog;
import com.calbeza.component.components.casinonj.PostLogoutDialogModel;
import com.calbeza.component.components.slots.session_dialogs.GenericSessionDialog;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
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
 * The US single account (InDevelopmentFeature.SingleAccountUS), which no market of the build turns on: the test adds it to
 * the market's features before the app sets up its modules (the state switch provider among them). The switch from a
 * location fix is StateSwitchTest's; these tests begin where the switch's own code acts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class SingleAccountUsTest {
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featureOn() {
        shipped = AppRun.featuresOn(HardcodedFeaturesProvider.InDevelopmentFeature.SingleAccountUS);
    }

    @AfterClass
    public static void featureAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    /** Switched to Pennsylvania (the admin area the switch gives the configuration), the start's country check sends PA. */
    @Test
    public void theSwitchedStateGoesWithTheCountryCheck() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            assertNotNull(AppDep.getDep().getSwitchStateProvider());
            AppDep.getDep().getDynamicConstants().updateApplicationConfiguration(null, null, "PA");
            run.launch();
            assertTrue(run.runUntil(() -> run.fragments().contains("GamesHomePageFragment"), WAIT));
            List<String> checks = run.server.requests().stream().filter(r -> r.contains("countryallowed")).toList();
            assertTrue(checks.toString(), !checks.isEmpty() && checks.stream().allMatch(r -> r.contains("adminArea=PA")));
        }
    }

    /** The New Jersey notices, shown as their code shows them: each dialog carries its model's texts, and OK closes it. */
    @Test
    public void theLimitReachedAndLoggedOutNoticesShowTheirDialogs() throws Exception {
        try (AppRun run = AppRun.start()) {
            LimitReachedDialog.Companion.show();
            assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) != null, WAIT));
            List<String> limit = AppRun.texts(run.fragment(GenericSessionDialog.class).requireView());
            assertEquals("You are about to be logged out", limit.get(0));
            assertTrue(limit.toString(), limit.get(1).startsWith("Your requested session limit is about to be reached")
                    && limit.get(1).contains("1-800-GAMBLER"));
            run.fragment(GenericSessionDialog.class).requireView().findViewById(R.id.buttonPositive).performClick();
            assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) == null, WAIT));

            PostLogoutDialogModel.Companion.show();
            assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) != null, WAIT));
            assertEquals(List.of("You have been logged out of your account", "If you or someone you know has a gambling problem, call 1-800-GAMBLER.", "OK"),
                    AppRun.texts(run.fragment(GenericSessionDialog.class).requireView()));
        }
    }
}
