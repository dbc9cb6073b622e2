package promo;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.calbeza.component.AppDepComponent;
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

    static boolean signedIn() {
        return AppDepComponent.componentDep.getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().isAuthenticated();
    }

    /** The nav bar's Log in, then the login dialog's fields and its Log in button. */
    static boolean signIn(AppRun run, String username, String password) {
        run.activity().findViewById(com.calbeza.component.R.id.btnLogin).performClick();
        if (!run.runUntil(() -> fragment(run, StandardLoginActions.class) != null, Duration.ofSeconds(5))) return false;
        StandardLoginActions dialog = fragment(run, StandardLoginActions.class);
        dialog.getBinding().usernameInput.setText(username);
        dialog.getBinding().passwordInput.setText(password);
        dialog.getBinding().btnLogin.performClick();
        boolean in = run.runUntil(Screen::signedIn, Duration.ofSeconds(10));
        run.pump(Duration.ofSeconds(2));
        // After a first sign-in on a device the app offers a passcode: not now.
        PasscodeSetupDialogFragment passcode = fragment(run, PasscodeSetupDialogFragment.class);
        if (passcode != null) {
            passcode.requireView().findViewById(com.calbeza.component.ViewIds.buttonCancel).performClick();
            run.pump(Duration.ofSeconds(2));
        }
        return in;
    }

    static View view(AppRun run, int id) {
        return run.activity().findViewById(id);
    }
}
