package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.germany.GermanySessionProvider;
import com.calbeza.component.feeds.BundleFeedConverter;
import com.calbeza.orchestrator.services.ServiceMessageType;
import java.time.Duration;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Germany's cross-product cool-off: the dialog counts the session provider's cool-off down and only then lets the user
 * continue, which ends the cool-off, closes the dialog and starts the session at the service. Nothing in this build orders the dialog or fills the cool-off
 * (no caller of showCrossProductDialog), so the test does both, as that caller would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class GermanyCoolOffTest {
    private static final Duration WAIT = Duration.ofSeconds(15);

    @Test
    public void theCoolOffCountsDownThenContinueClosesTheDialog() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            GermanySessionProvider germany = AppDepComponent.componentDep.getGermanySessionProvider();
            germany.setCoolOffPeriod(2);
            run.activity().getPresentationLayer().showCrossProductDialog(null);

            assertTrue(run.fragments().toString(), run.runUntil(() -> shows(run, "Cool-off period: 2"), WAIT));
            assertFalse(enabled(continueButton(run)));
            assertTrue(run.runUntil(() -> shows(run, "Cool-off period: 0") && enabled(continueButton(run)), WAIT));

            assertTrue(run.click(dialogView(run), "Continue"));
            assertTrue(run.fragments().toString(), run.runUntil(() -> !run.fragments().contains("CrossProductDialogFragment"), WAIT));
            assertEquals(0, germany.getCoolOffPeriod());
            // The session of this product is started at the Germany service.
            assertTrue(run.runUntil(() -> run.server.requests().stream()
                    .anyMatch(r -> r.startsWith("POST /gamingservices/gam-client-germany-svcv1/api/startsession")), WAIT));

            // The session header's self-exclusion, as its button's long press sends it, excludes the player there.
            BundleFeedConverter.sendRequestMessage(ServiceMessageType.SERVICE_EVENT_POST_SELF_EXCLUSION_REQ);
            assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("alice"), WAIT));
        }
    }

    private static boolean enabled(SemanticsNode button) {
        return !button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    private static boolean shows(AppRun run, String text) {
        View dialog = dialogView(run);
        return dialog != null && AppRun.texts(dialog).stream().anyMatch(t -> t.contains(text));
    }

    /** The clickable node that reads "Continue" in the dialog. */
    private static SemanticsNode continueButton(AppRun run) {
        SemanticsNode found = AppRun.clickable(dialogView(run), "Continue");
        assertNotNull(found);
        return found;
    }

    /** The dialog is a DialogFragment in a window of its own: its view. */
    private static View dialogView(AppRun run) {
        for (Fragment f : run.activity().getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("CrossProductDialogFragment")) return f.getView();
        }
        return null;
    }
}
