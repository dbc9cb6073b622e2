package promo;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import java.time.Duration;
import launch.AppRun;

/** What the promotions and members tests do as a user: find a shown fragment, sign in through the login dialog. */
final class Screen {
    private Screen() { }

    static <T> T fragment(AppRun run, Class<T> type) {
        return find(run.activity().getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The nav bar's Log in, the login dialog's fields and Log in, then "not now" to the passcode the app offers after it. */
    static boolean signIn(AppRun run, String username, String password) {
        fragment(run, UpperNavigationFragment.class).requireView().findViewById(com.calbeza.component.R.id.btnLogin).performClick();
        if (!run.runUntil(() -> fragment(run, StandardLoginActions.class) != null, Duration.ofSeconds(10))) return false;
        run.pump(Duration.ofMillis(500));
        StandardLoginActions dialog = fragment(run, StandardLoginActions.class);
        dialog.getBinding().usernameInput.setText(username);
        dialog.getBinding().passwordInput.setText(password);
        dialog.getBinding().btnLogin.performClick();
        if (!run.runUntil(() -> fragment(run, PasscodeSetupDialogFragment.class) != null, Duration.ofSeconds(10))) return false;
        fragment(run, PasscodeSetupDialogFragment.class).requireView().findViewById(com.calbeza.component.ViewIds.buttonCancel).performClick();
        run.pump(Duration.ofSeconds(2));
        return run.server.state().isSignedIn(username);
    }

    static View view(AppRun run, int id) {
        return run.activity().findViewById(id);
    }
}
