/*
 * Drives the whole app through AppRun against a local BackendStandIn to test sign-in and what
 * follows it. This covers the nav bar's login dialog, the passcode set-up offered after a login,
 * the dialogs after a login, the reality check and inactivity dialogs on return from the
 * background, and log out from the members menu. Each test acts by clicking views found by id or
 * tag, then waits with runUntil for the fragment, text or server state it expects. The helpers at
 * the end bundle the repeated steps and the view lookups.
 */
package com.calbeza.orchestrator.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.bindings.AuthLoginDialogBinding;
import com.calbeza.component.R;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.login.passcode.PasscodeDialogFragment;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.NavBarProvider;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions;
import com.calbeza.component.components.webviews.members.BaseWebViewFragment;
import com.calbeza.component.components.webviews.members.NotificationsFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.MessageDialogFragment;
import inactivity.InactivityDialog;
import loggedin.LoggedInDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-in from the nav bar's Log in, the refused sign-ins, and the members menu's log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class SignInTest {

    @Test
    public void logsInFromTheNavBarAndOutFromTheMembersMenu() throws Exception {
        try (AppRun run = AppRun.start()) {
            UpperNavigationFragment nav = run.fragment(UpperNavigationFragment.class);
            // The nav bar's ViewFlipper page shows logged-in versus logged-out. navBarPage
            // compares its displayed index with the NavBarState values.
            assertEquals(NavBarProvider.NavBarState.LOGGED_OUT.getValue(), navBarPage(nav));

            AuthLoginDialogBinding login = openLogin(run, nav);
            login.usernameInput.setText("alice");
            login.passwordInput.setText("Daub-2024");
            login.btnLogin.performClick();
            // The login counts as done when the passcode set-up offer appears. The server record
            // and the app's authentication provider then confirm it from both sides.
            assertTrue(run.runUntil(() -> run.fragment(PasscodeSetupDialogFragment.class) != null, Duration.ofSeconds(15)));
            assertTrue(run.server.state().isSignedIn("alice"));
            assertTrue(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
            // The market has domain redirection: the login checked for one before its session.
            assertTrue(sent(run, "GET /gamingservices/gam-native-app-svcv1/redirection"));
            // Once the login succeeds, the login dialog is no longer found under its tag.
            assertNull(run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG));

            // The passcode offered after the login is declined; the nav bar shows the account.
            run.fragment(PasscodeSetupDialogFragment.class).requireView().findViewById(ViewIds.buttonCancel).performClick();
            // Only after the passcode offer is declined does the nav bar switch to its logged-in
            // page.
            assertTrue(run.runUntil(() -> navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));
            // The post-login modals are done: the unclaimed offers are asked for and the first is offered; close leaves it.
            assertTrue(run.texts().toString(), run.runUntil(() -> run.fragment(OfferDialogFragment.class) != null
                    && run.texts().contains("10 free spins on Reel King Deluxe"), Duration.ofSeconds(15)));
            // The close image dismisses the offer. The test then waits for the balance text rather
            // than for the offer dialog to be removed.
            run.fragment(OfferDialogFragment.class).requireView().findViewById(R.id.imageViewClose).performClick();
            // The bottom bar's first tab shows the stand-in's total balance (cash 125.50 and bonus 10.00).
            assertTrue(run.runUntil(() -> run.texts().contains("£135.50"), Duration.ofSeconds(15)));
            // The signed-in nav bar leaves the page below it the rest of the screen.
            run.pump(Duration.ofMillis(200));
            // A height of 0 would mean the page below got no room at all.
            assertTrue(run.activity().findViewById(ViewIds.homeScreenChildContainer).getHeight() > 0);

            // logOut already waits for the server and the nav bar, so this check adds the app's
            // own authentication state.
            logOut(run, nav);
            assertFalse(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
        }
    }

    @Test
    public void setsAPasscodeAfterTheLoginAndLogsInWithIt() throws Exception {
        try (AppRun run = AppRun.start()) {
            UpperNavigationFragment nav = run.fragment(UpperNavigationFragment.class);
            AuthLoginDialogBinding login = openLogin(run, nav);
            login.usernameInput.setText("alice");
            login.passwordInput.setText("Daub-2024");
            login.btnLogin.performClick();
            assertTrue(run.runUntil(() -> run.fragment(PasscodeSetupDialogFragment.class) != null, Duration.ofSeconds(15)));
            // Half a second of pumping lets the set-up dialog finish appearing before its keypad
            // is used.
            run.pump(Duration.ofMillis(500));

            // The passcode offered after the login is set; the stand-in keeps it for this device.
            View setup = run.fragment(PasscodeSetupDialogFragment.class).requireView();
            enter(setup, "2468");
            // buttonNext submits the four digits. The device id read from the signed-in user is
            // what the server keys the stored passcode by.
            setup.findViewById(ViewIds.buttonNext).performClick();
            String device = AuthDep.getDep().getUser().getUserAuthenticationData().getDeviceID();
            assertTrue(run.runUntil(() -> run.fragment(PasscodeSetupDialogFragment.class) == null && run.server.state().hasPasscode(device)
                    && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));
            logOut(run, nav);

            // Log in now asks for the passcode: a wrong one is said, the right one logs in.
            nav.requireView().findViewById(R.id.btnLogin).performClick();
            // With a passcode stored for this device, Log in now opens the passcode dialog instead
            // of the username and password dialog.
            assertTrue(run.runUntil(() -> run.fragment(PasscodeDialogFragment.class) != null, Duration.ofSeconds(15)));
            run.pump(Duration.ofMillis(500));
            View passcode = run.fragment(PasscodeDialogFragment.class).requireView();
            enter(passcode, "1357");
            // The wrong code shows the incorrect-attempts text, and the server still has no one
            // signed in.
            assertTrue(run.runUntil(() -> passcode.findViewById(ViewIds.textViewIncorrectPinAttempts).getVisibility() == View.VISIBLE,
                    Duration.ofSeconds(15)));
            assertFalse(run.server.state().isSignedIn("alice"));
            // The right code is typed on the same dialog view with no button pressed, unlike
            // set-up, and that alone completes the login.
            enter(passcode, "2468");
            assertTrue(run.runUntil(() -> run.fragment(PasscodeDialogFragment.class) == null && run.server.state().isSignedIn("alice")
                    && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));
        }
    }

    @Test
    public void refusedSignInsShowTheirErrors() throws Exception {
        try (AppRun run = AppRun.start()) {
            UpperNavigationFragment nav = run.fragment(UpperNavigationFragment.class);
            AuthLoginDialogBinding login = openLogin(run, nav);

            // An empty password is marked and nothing is sent.
            login.usernameInput.setText("alice");
            // The username is set and the password is left empty. Only the password field gets an
            // error, and no request is waited for.
            login.btnLogin.performClick();
            assertNotNull(login.passwordInput.getEditText().getError());
            assertNull(login.usernameInput.getEditText().getError());

            // A wrong one gets the login-failed alert over the dialog; no one is signed in.
            login.passwordInput.setText("Daub-2023");
            login.btnLogin.performClick();
            // Waits for the message dialog by its tag, then pumps so that its views exist before
            // their texts are read.
            assertTrue(run.runUntil(() -> run.activity().getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) != null,
                    Duration.ofSeconds(15)));
            run.pump(Duration.ofMillis(500));
            List<String> alert = texts(run.activity().getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG).requireView());
            assertTrue(alert.toString(), alert.contains("Login failed"));
            // The login dialog stays open under the alert, and the nav bar, the server and the app
            // all still show no one signed in.
            assertNotNull(run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG));
            assertFalse(run.server.state().isSignedIn("alice"));
            assertFalse(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
            assertEquals(NavBarProvider.NavBarState.LOGGED_OUT.getValue(), navBarPage(nav));

            // Lost login? closes the dialog and opens the members site's lost-login page.
            login.btnLostLogin.performClick();
            // Two conditions must hold together: the login dialog's tag is gone, and the members
            // web view last loaded the lost-login path on the local server.
            assertTrue(run.runUntil(() -> run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG) == null
                    && membersPage(run, "/members/lost-login"), Duration.ofSeconds(15)));
        }
    }

    /** A login the members site has a notice for shows the notifications page first; once the page is done the login goes on. */
    @Test
    public void aLoginWithANoticeShowsTheNotificationsPageFirst() throws Exception {
        try (AppRun run = AppRun.start()) {
            // Marks the user on the server as having a pending notice before the login, so the
            // login's answer calls for the notifications page.
            run.server.state().user("alice").notificationsPending = true;
            AuthLoginDialogBinding login = openLogin(run, run.fragment(UpperNavigationFragment.class));
            login.usernameInput.setText("alice");
            login.passwordInput.setText("Daub-2024");
            login.btnLogin.performClick();
            assertTrue(run.fragments().toString(), run.runUntil(() -> membersPage(run, "/members/notifications"), Duration.ofSeconds(15)));
            // While the notifications page is up, the passcode offer has not yet appeared.
            assertNull(run.fragment(PasscodeSetupDialogFragment.class));

            // The page says it is done (the page's own call: nothing of the app's makes it).
            run.fragment(NotificationsFragment.class).handleMembersClose();
            // Once the page closes, the usual post-login path resumes at the passcode offer.
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(NotificationsFragment.class) == null
                    && run.fragment(PasscodeSetupDialogFragment.class) != null, Duration.ofSeconds(15)));
        }
    }

    @Test
    public void aDueRealityCheckIsShownAndContinuesOrLogsOut() throws Exception {
        try (AppRun run = AppRun.start()) {
            // logIn leaves the user signed in with the passcode offer declined, which is the state
            // both dialog tests start from.
            UpperNavigationFragment nav = logIn(run);

            // Back in the foreground the app asks again; the stand-in says the check is due.
            run.server.state().realityCheckDueIn("alice", 0);
            RealityCheckDialogActions first = dueWhenBack(run, RealityCheckDialogActions.class);
            // Its account history opens the members page.
            first.requireView().findViewById(ViewIds.buttonAccountHistory).performClick();
            // The dialog stays in place while the members page loads, so its other buttons can
            // still be pressed next.
            assertTrue(run.runUntil(() -> membersPage(run, "/members/account-history"), Duration.ofSeconds(15)));
            first.requireView().findViewById(ViewIds.buttonStayLoggedIn).performClick();
            // Stay logged in must both close the dialog and send the continue request. The server
            // then still has the user signed in.
            assertTrue(run.runUntil(() -> run.fragment(RealityCheckDialogActions.class) == null
                    && sent(run, "POST /gamingservices/gam-client-reality-check-svcv1/api/continue"), Duration.ofSeconds(15)));
            assertTrue(run.server.state().isSignedIn("alice"));

            // The check is made due again, so the next return from the background shows a fresh
            // dialog, answered this time with log out.
            run.server.state().realityCheckDueIn("alice", 0);
            dueWhenBack(run, RealityCheckDialogActions.class).requireView().findViewById(ViewIds.buttonLogout).performClick();
            assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("alice")
                    && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_OUT.getValue(), Duration.ofSeconds(15)));
        }
    }

    /**
     * The shipped market lists PostLoginDialog: once the passcode offer is answered, the logged-in dialog shows the
     * balance. Continue closes it; after the next login its Deposit opens the members deposit page.
     */
    @Test
    public void theLoggedInDialogShowsTheBalanceAfterALogin() throws Exception {
        try (AppRun run = AppRun.start()) {
            UpperNavigationFragment nav = logIn(run);
            LoggedInDialog dialog = loggedInDialog(run);
            // texts gathers every TextView under the dialog, so the greeting and the total balance
            // only need to appear somewhere in it.
            assertTrue(texts(dialog.requireView()).toString(), texts(dialog.requireView()).containsAll(List.of("Welcome back", "£135.50")));
            dialog.requireView().findViewById(ViewIds.buttonContinue).performClick();
            assertTrue(run.runUntil(() -> run.fragment(LoggedInDialog.class) == null, Duration.ofSeconds(15)));
            // Continue only closes the dialog. It must not have opened the deposit page.
            assertFalse(membersPage(run, "/members/deposit"));

            logOut(run, nav);
            // A second login is needed because the dialog appears only after a login, and the
            // first one has been closed.
            logIn(run);
            loggedInDialog(run).requireView().findViewById(ViewIds.buttonDeposit).performClick();
            assertTrue(run.runUntil(() -> run.fragment(LoggedInDialog.class) == null && membersPage(run, "/members/deposit"), Duration.ofSeconds(15)));
        }
    }

    private static LoggedInDialog loggedInDialog(AppRun run) {
        // Waits for both the fragment and its view, because requireView would throw before the
        // view is created.
        assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(LoggedInDialog.class) != null
                && run.fragment(LoggedInDialog.class).getView() != null, Duration.ofSeconds(15)));
        return run.fragment(LoggedInDialog.class);
    }

    @Test
    public void theInactivityAlertIsShownAndContinuesOrLogsOut() throws Exception {
        try (AppRun run = AppRun.start()) {
            UpperNavigationFragment nav = logIn(run);

            // 1700 s idle of the stand-in's 1800: within the last 120 s the alert is due.
            run.server.state().idleFor("alice", 1700);
            // dueWhenBack makes the app return from the background, which is when the inactivity
            // state is asked for again.
            InactivityDialog first = dueWhenBack(run, InactivityDialog.class);
            first.requireView().findViewById(ViewIds.buttonRemainLoggedIn).performClick();
            // Remain logged in must close the alert and send the inactivity continue request, and
            // the session on the server stays open.
            assertTrue(run.runUntil(() -> run.fragment(InactivityDialog.class) == null
                    && sent(run, "POST /gamingservices/gam-client-inactivity-warning-svcv1/api/continue"), Duration.ofSeconds(15)));
            assertTrue(run.server.state().isSignedIn("alice"));

            // The idle time is set again for a second round, this time answered with log out.
            run.server.state().idleFor("alice", 1700);
            dueWhenBack(run, InactivityDialog.class).requireView().findViewById(ViewIds.buttonLogout).performClick();
            assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("alice")
                    && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_OUT.getValue(), Duration.ofSeconds(15)));
        }
    }

    @Test
    public void keepMeLoggedInSignsInAgainAfterTheSessionHasEnded() throws Exception {
        try (AppRun run = AppRun.start()) {
            FragmentManager fm = run.activity().getSupportFragmentManager();
            UpperNavigationFragment nav = run.fragment(UpperNavigationFragment.class);
            AuthLoginDialogBinding login = openLogin(run, nav);
            login.usernameInput.setText("alice");
            login.passwordInput.setText("Daub-2024");
            // Keep me logged in is ticked before the login is submitted. This is what later lets
            // Log in sign in again without the dialog.
            login.chkBoxKeepMeLoggedIn.performClick();
            login.btnLogin.performClick();
            assertTrue(run.runUntil(() -> run.fragment(PasscodeSetupDialogFragment.class) != null, Duration.ofSeconds(15)));
            run.pump(Duration.ofMillis(500));
            run.fragment(PasscodeSetupDialogFragment.class).requireView().findViewById(ViewIds.buttonCancel).performClick();
            assertTrue(run.runUntil(() -> navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));

            // Idle past the stand-in's 1800 s: the session check back from the background finds it ended.
            run.server.state().idleFor("alice", 1900);
            // Pause and stop, then restart, start and resume, make the app run its session check
            // on return from the background.
            run.controller.pause().stop();
            run.controller.restart().start().resume();
            assertTrue(run.runUntil(() -> navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_OUT.getValue(), Duration.ofSeconds(15)));
            assertFalse(run.server.state().isSignedIn("alice"));

            // Log in signs in again with the kept token, with no login dialog.
            nav.requireView().findViewById(R.id.btnLogin).performClick();
            assertTrue(run.runUntil(() -> run.server.state().isSignedIn("alice")
                    && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));
            // fm was taken at the start. The login dialog's tag being absent shows that the second
            // sign-in used no dialog.
            assertNull(fm.findFragmentByTag(StandardLoginActions.TAG));
        }
    }

    /** Logs alice in from the nav bar and declines the passcode offered after it. */
    private static UpperNavigationFragment logIn(AppRun run) {
        UpperNavigationFragment nav = run.fragment(UpperNavigationFragment.class);
        AuthLoginDialogBinding login = openLogin(run, nav);
        login.usernameInput.setText("alice");
        login.passwordInput.setText("Daub-2024");
        login.btnLogin.performClick();
        // The passcode offer is the sign that the login went through.
        assertTrue(run.runUntil(() -> run.fragment(PasscodeSetupDialogFragment.class) != null, Duration.ofSeconds(15)));
        // The pump lets the set-up dialog finish appearing, so its cancel button can be clicked.
        run.pump(Duration.ofMillis(500));
        run.fragment(PasscodeSetupDialogFragment.class).requireView().findViewById(ViewIds.buttonCancel).performClick();
        assertTrue(run.runUntil(() -> navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));
        return nav;
    }

    /** The app goes to the background and comes back; the dialog the stand-in's answers call for is shown. */
    private static <T extends Fragment> T dueWhenBack(AppRun run, Class<T> dialog) {
        // Backgrounding and returning are separate steps, with a 200 ms pump between them, so the
        // app sees the pause before it resumes.
        run.controller.pause().stop();
        run.pump(Duration.ofMillis(200));
        run.controller.restart().start().resume();
        // Waits for the fragment and its view. The 500 ms pump after it lets the dialog finish
        // appearing before the caller clicks its buttons.
        assertTrue(run.runUntil(() -> run.fragment(dialog) != null && run.fragment(dialog).getView() != null, Duration.ofSeconds(15)));
        run.pump(Duration.ofMillis(500));
        return run.fragment(dialog);
    }

    /** The members page on screen has loaded this path. */
    private static boolean membersPage(AppRun run, String path) {
        // Checks the first BaseWebViewFragment on screen. With none, or with no web view yet, the
        // answer is false.
        BaseWebViewFragment page = run.fragment(BaseWebViewFragment.class);
        String url = page == null || page.getWebViewInstance() == null ? null : shadowOf(page.getWebViewInstance()).getLastLoadedUrl();
        // A prefix match, so a query string after the path still counts. For example, base plus
        // "/members/deposit?x=1" matches "/members/deposit".
        return url != null && url.startsWith(run.server.baseUrl() + path);
    }

    private static boolean sent(AppRun run, String request) {
        // Matches any recorded request that starts with the given text, so the callers'
        // method-and-path strings also match requests that carry a query string.
        return run.server.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    /** The nav bar's Log in, until the login dialog is up. */
    private static AuthLoginDialogBinding openLogin(AppRun run, UpperNavigationFragment nav) {
        nav.requireView().findViewById(R.id.btnLogin).performClick();
        // The login dialog is found by its StandardLoginActions tag. The pump afterwards lets its
        // views be laid out before the binding is used.
        assertTrue(run.runUntil(() -> run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG) != null,
                Duration.ofSeconds(15)));
        run.pump(Duration.ofMillis(500));
        // The binding comes from the live dialog fragment, so text set on its inputs and clicks on
        // its buttons reach that dialog.
        return ((StandardLoginActions) run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG)).getBinding();
    }

    /** The account icon opens the members menu; its last item logs out. */
    private static void logOut(AppRun run, UpperNavigationFragment nav) {
        // The logged-in container is the account icon that opens the members menu.
        nav.requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
        assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null, Duration.ofSeconds(15)));
        RecyclerView menu = list(run.fragment(MembersMenuFragment.class).requireView());
        // The log-out item is the last in the list. Scrolling there and pumping a second lets the
        // RecyclerView bind that item, so its title view can be found in the activity.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        run.pump(Duration.ofSeconds(1));
        ((View) run.activity().findViewById(ViewIds.membersMenuLogoutTitle).getParent()).performClick();
        // Log out is done only when the server has ended the session and the nav bar is back on
        // its logged-out page.
        assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("alice")
                && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_OUT.getValue(), Duration.ofSeconds(15)));
    }

    /** The digits typed on a passcode dialog's keypad. */
    private static void enter(View dialog, String digits) {
        // Each keypad key is found by a tag holding its digit. For example, "2468" clicks the keys
        // tagged "2", "4", "6" and "8", in that order.
        for (char c : digits.toCharArray()) dialog.findViewWithTag(String.valueOf(c)).performClick();
    }

    private static int navBarPage(UpperNavigationFragment nav) {
        // Returns the index of the flipper's displayed page, which callers compare with the
        // NavBarState values.
        return ((ViewFlipper) nav.requireView().findViewById(R.id.viewFlipperNavBarLoggedInOut)).getDisplayedChild();
    }

    /**
     * A depth-first search that returns the first RecyclerView at or below v, or null when there
     * is none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView at or below v in depth-first order. A ViewGroup adds its
     * children's texts after its own, if it has any.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
