package com.calbeza.orchestrator.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.NavBarProvider;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.MessageDialogFragment;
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
            UpperNavigationFragment nav = find(run.activity().getSupportFragmentManager(), UpperNavigationFragment.class);
            assertEquals(NavBarProvider.NavBarState.LOGGED_OUT.getValue(), navBarPage(nav));

            AuthLoginDialogBinding login = openLogin(run, nav);
            login.usernameInput.setText("alice");
            login.passwordInput.setText("Daub-2024");
            login.btnLogin.performClick();
            assertTrue(run.runUntil(() -> find(run.activity().getSupportFragmentManager(), PasscodeSetupDialogFragment.class) != null,
                    Duration.ofSeconds(15)));
            assertTrue(run.server.state().isSignedIn("alice"));
            assertTrue(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
            assertNull(run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG));

            // The passcode offered after the login is declined; the nav bar shows the account.
            find(run.activity().getSupportFragmentManager(), PasscodeSetupDialogFragment.class)
                    .requireView().findViewById(ViewIds.buttonCancel).performClick();
            assertTrue(run.runUntil(() -> navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_IN.getValue(), Duration.ofSeconds(15)));

            // The account icon opens the members menu; its last item logs out.
            nav.requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
            assertTrue(run.runUntil(() -> find(run.activity().getSupportFragmentManager(), MembersMenuFragment.class) != null,
                    Duration.ofSeconds(15)));
            RecyclerView menu = list(find(run.activity().getSupportFragmentManager(), MembersMenuFragment.class).requireView());
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            run.pump(Duration.ofSeconds(1));
            ((View) run.activity().findViewById(ViewIds.membersMenuLogoutTitle).getParent()).performClick();
            assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("alice")
                    && navBarPage(nav) == NavBarProvider.NavBarState.LOGGED_OUT.getValue(), Duration.ofSeconds(15)));
            assertFalse(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
        }
    }

    @Test
    public void refusedSignInsShowTheirErrors() throws Exception {
        try (AppRun run = AppRun.start()) {
            UpperNavigationFragment nav = find(run.activity().getSupportFragmentManager(), UpperNavigationFragment.class);
            AuthLoginDialogBinding login = openLogin(run, nav);

            // An empty password is marked and nothing is sent.
            login.usernameInput.setText("alice");
            login.btnLogin.performClick();
            assertNotNull(login.passwordInput.getEditText().getError());
            assertNull(login.usernameInput.getEditText().getError());

            // A wrong one gets the login-failed alert over the dialog; no one is signed in.
            login.passwordInput.setText("Daub-2023");
            login.btnLogin.performClick();
            assertTrue(run.runUntil(() -> run.activity().getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) != null,
                    Duration.ofSeconds(15)));
            run.pump(Duration.ofMillis(500));
            List<String> alert = texts(run.activity().getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG).requireView());
            assertTrue(alert.toString(), alert.contains("Login failed"));
            assertNotNull(run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG));
            assertFalse(run.server.state().isSignedIn("alice"));
            assertFalse(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
            assertEquals(NavBarProvider.NavBarState.LOGGED_OUT.getValue(), navBarPage(nav));
        }
    }

    /** The nav bar's Log in, until the login dialog is up. */
    private static AuthLoginDialogBinding openLogin(AppRun run, UpperNavigationFragment nav) {
        nav.requireView().findViewById(R.id.btnLogin).performClick();
        assertTrue(run.runUntil(() -> run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG) != null,
                Duration.ofSeconds(15)));
        run.pump(Duration.ofMillis(500));
        return ((StandardLoginActions) run.activity().getSupportFragmentManager().findFragmentByTag(StandardLoginActions.TAG)).getBinding();
    }

    private static int navBarPage(UpperNavigationFragment nav) {
        return ((ViewFlipper) nav.requireView().findViewById(R.id.viewFlipperNavBarLoggedInOut)).getDisplayedChild();
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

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

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
