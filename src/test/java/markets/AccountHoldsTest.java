package markets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.config.AppConfigs;
import com.calbeza.component.R;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.slots.session_dialogs.GenericSessionDialog;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import java.time.Duration;
import java.util.Set;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import withholdingtax.WithholdingTaxDialog;

/**
 * Holds on a player's account that the app asks the stand-in about: withholding tax before a log out, a child-support hold
 * when a game shows. No market lists WithholdingTax or ChildSupport, so they are switched on here; carmen has both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class AccountHoldsTest {
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featuresOn() {
        shipped = AppRun.featuresOn(HardcodedFeaturesProvider.RegulatedFeature.WithholdingTax, HardcodedFeaturesProvider.RegulatedFeature.ChildSupport);
    }

    @AfterClass
    public static void featuresAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    /** The members menu's Log out asks the stand-in first: tax applies, so the notice shows, and its Log out logs out. */
    @Test
    public void logOutShowsTheWithholdingTaxNoticeFirst() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("carmen", "Bola-31"));
            run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null && run.texts().contains("Log out"), WAIT));
            run.fragment(MembersMenuFragment.class).requireView().findViewById(R.id.membersMenuLogoutLayout).performClick();
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(WithholdingTaxDialog.class) != null
                    && run.texts().contains("Withholding tax"), WAIT));
            assertTrue(run.server.state().isSignedIn("carmen"));
            run.fragment(WithholdingTaxDialog.class).getBinding().buttonNegative.performClick();
            assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("carmen") && run.fragment(WithholdingTaxDialog.class) == null, WAIT));
        }
    }

    /** A game shows; the stand-in reports a pending child-support hold: the notice shows over the game and Accept reaches the stand-in. */
    @Test
    public void aPendingChildSupportHoldIsShownOverTheGameAndAccepted() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("carmen", "Bola-31"));
            assertNotNull(run.play("REELKINGDLX"));
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(GenericSessionDialog.class) != null
                    && run.texts().contains("Child support"), WAIT));
            assertFalse(run.server.requests().contains("POST /gamingservices/gam-client-new-jersey-svcv1/api/acceptchildsupport"));
            run.fragment(GenericSessionDialog.class).getBinding().buttonPositive.performClick();
            assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) == null
                    && run.server.requests().contains("POST /gamingservices/gam-client-new-jersey-svcv1/api/acceptchildsupport"), WAIT));
        }
    }
}
