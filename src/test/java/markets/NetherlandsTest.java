/*
 * Runs the app under Robolectric with entry 4 of AppConfigs.CONFIGURATIONS copied into slot 0 for
 * the whole class. After signing in, it checks four things: the offers entries are hidden, the nav
 * bar's session header shows a running clock that a log out removes, the account button opens and
 * closes the members menu, and the session-limit dialog shows the server's limits. Each test opens
 * an AppRun in try-with-resources so the run is closed even when an assertion throws. Each test
 * polls with runUntil instead of assuming the UI updates at once. Slot 0 is put back after the
 * last test.
 */
package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import app.config.AppConfigs;
import app.ui.binding.SessionLimitDialogBinding;
import com.calbeza.component.R;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.BottomNavigationFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.session_header.SessionHeaderBundles;
import com.calbeza.component.components.session_header.SessionHeaderFragment;
import com.calbeza.component.components.session_header.SessionHeaderType;
import com.calbeza.component.components.slots.session_dialogs.SessionLimitDialog;
import com.calbeza.component.interfaces.ProductConfiguration;
import com.calbeza.component.providers.DialogBuilder;
import java.time.Duration;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Netherlands configuration (HideOffersTab, SessionLimitDialog), started as the app's configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class NetherlandsTest {
    /**
     * Upper bound for every runUntil poll. The tests treat a false result, meaning the condition
     * was still unmet after 15 seconds, as a failure.
     */
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static ProductConfiguration shipped;

    @BeforeClass
    public static void netherlands() {
        // Save slot 0 first: the next line overwrites it in place, and without this copy the entry
        // could not be restored.
        shipped = AppConfigs.CONFIGURATIONS[0];
        AppConfigs.CONFIGURATIONS[0] = AppConfigs.CONFIGURATIONS[4];
    }

    @AfterClass
    public static void asShipped() {
        // JUnit runs this after the class's tests whether or not they passed, so later test
        // classes get slot 0 back.
        AppConfigs.CONFIGURATIONS[0] = shipped;
    }

    /** Signed in, neither the bottom bar nor the members menu offers the offers page. */
    @Test
    public void theOffersAreLeftOut() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            View bottomBar = run.fragment(BottomNavigationFragment.class).requireView();
            // Requires GONE rather than INVISIBLE, so the offers item must take no room in the
            // bar.
            assertEquals(View.GONE, bottomBar.findViewById(R.id.navBarItemOffers).getVisibility());
            run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
            // Waiting for "Preferences" proves the menu has drawn its entries, so the absence
            // checked next is real and not just a menu that has not drawn yet.
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null && run.texts().contains("Preferences"), WAIT));
            // The first argument is the failure message: it lists every visible text.
            assertFalse(run.texts().toString(), run.texts().contains("My offers"));
        }
    }

    /** Signed in, the nav bar shows the market's session header under the bar, and its session time runs; a log out takes it away. */
    @Test
    public void theNavBarShowsTheSessionHeader() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            View bar = run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.sessionHeaderBar);
            // time(bar) stays null until a clock-like text appears in the header.
            assertTrue(run.fragments().toString(), run.runUntil(() -> time(bar) != null, WAIT));
            assertEquals(SessionHeaderType.NAV_BAR_NL,
                    SessionHeaderBundles.INSTANCE.getSessionHeaderType(run.fragment(SessionHeaderFragment.class).getArguments()));
            // Reading a second value that differs from this one shows the clock is updating, not
            // just drawn once.
            String first = time(bar);
            assertTrue(first, run.runUntil(() -> !first.equals(time(bar)), WAIT));
            assertTrue(AppRun.texts(bar).toString(), AppRun.texts(bar).contains("Responsible gambling"));

            run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null && run.texts().contains("Log out"), WAIT));
            run.fragment(MembersMenuFragment.class).requireView().findViewById(R.id.membersMenuLogoutLayout).performClick();
            // Both checks are needed: the server must have ended the session and the header
            // fragment must be gone from the screen.
            assertTrue(run.fragments().toString(), run.runUntil(() -> !run.server.state().isSignedIn("alice")
                    && run.fragment(SessionHeaderFragment.class) == null, WAIT));
        }
    }

    /** Signed in, the members menu opened from the account button and closed again leaves the balance hidden (the redesign's), and the next tap opens it again. */
    @Test
    public void theMembersMenuClosesWithTheBalanceHiddenAndOpensAgain() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            View account = run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.navBarLoggedInContainer);
            account.performClick();
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null, WAIT));
            // A second click on the same account button closes the open menu.
            account.performClick();
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) == null, WAIT));
            // Lets pending UI work run for half a second, so the balance check sees the settled
            // state.
            run.pump(Duration.ofMillis(500));
            // Accepts both GONE and INVISIBLE; only a visible balance fails.
            assertNotEquals(View.VISIBLE, account.findViewById(R.id.accountViewBalanceContainer).getVisibility());
            account.performClick();
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null, WAIT));
        }
    }

    /**
     * Returns the header's first text shaped like "00:01:05" (two digits, colon, two digits,
     * colon, two digits), or null when there is none; the callers' runUntil lambdas read null as
     * "not yet".
     */
    private static String time(View bar) {
        return AppRun.texts(bar).stream().filter(t -> t.matches("\\d\\d:\\d\\d:\\d\\d")).findFirst().orElse(null);
    }

    /**
     * The session-limit dialog shows the stand-in's limits, each on its row. Nothing in this build orders the dialog
     * (README, Known limits): the test does, as that caller would.
     */
    @Test
    public void theSessionLimitDialogShowsTheUsersLimits() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            Bundle bundle = new Bundle();
            // The dialog reads its model from DIALOG_MODEL_KEY. "SESSION_LIMIT" is the tag the
            // model is created with.
            bundle.putParcelable(DialogBuilder.DIALOG_MODEL_KEY, DialogBuilder.create("SESSION_LIMIT").withTitle("Session limit"));
            run.activity().getPresentationLayer().showMembersNotificationsSessionLimit(bundle);
            // Waits until the dialog exists and its thirty-day field has text, so the limits have
            // loaded before the fields below are read.
            assertTrue(run.runUntil(() -> run.fragment(SessionLimitDialog.class) != null
                    && run.fragment(SessionLimitDialog.class).getBinding().txtThirtyDay.length() > 0, WAIT));
            SessionLimitDialogBinding dialog = run.fragment(SessionLimitDialog.class).getBinding();
            assertEquals("120", dialog.txtCurrentSessionLimitDaily.getText().toString());
            assertEquals("600", dialog.txtCurrentSessionLimitWeekly.getText().toString());
            assertEquals("2400", dialog.txtCurrentSessionLimitMonthy.getText().toString());
            // The money values are expected as pounds with a thousands separator, which fits the
            // en-rGB qualifier the test runs under.
            assertEquals("£1,000.00", dialog.txtCurrentMaximumBalance.getText().toString());
            assertEquals("£100.00", dialog.txtTwentyForHour.getText().toString());
            assertEquals("£250.00", dialog.txtSevenDay.getText().toString());
            assertEquals("£500.00", dialog.txtThirtyDay.getText().toString());
            // Continue must close the dialog, which the next line waits for.
            dialog.bttContinue.performClick();
            assertTrue(run.runUntil(() -> run.fragment(SessionLimitDialog.class) == null, WAIT));
        }
    }
}
