package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.germany.GermanySessionProvider;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Germany's cross-product cool-off: the dialog counts the session provider's cool-off down and only then lets the user
 * continue, which ends the cool-off and closes the dialog. Nothing in this build orders the dialog or fills the cool-off
 * (no caller of showCrossProductDialog), so the test does both, as that caller would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class GermanyCoolOffTest {
    private static final Duration WAIT = Duration.ofSeconds(15);

    @Test
    public void theCoolOffCountsDownThenContinueClosesTheDialog() throws Exception {
        try (AppRun run = AppRun.start()) {
            GermanySessionProvider germany = AppDepComponent.componentDep.getGermanySessionProvider();
            germany.setCoolOffPeriod(2);
            run.activity().getPresentationLayer().showCrossProductDialog(null);

            assertTrue(run.fragments().toString(), run.runUntil(() -> shows(run, "Cool-off period: 2"), WAIT));
            assertFalse(enabled(continueButton(run)));
            assertTrue(run.runUntil(() -> shows(run, "Cool-off period: 0") && enabled(continueButton(run)), WAIT));

            AccessibilityAction<?> click = continueButton(run).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
            ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
            assertTrue(run.fragments().toString(), run.runUntil(() -> !run.fragments().contains("CrossProductDialogFragment"), WAIT));
            assertEquals(0, germany.getCoolOffPeriod());
        }
    }

    private static boolean enabled(SemanticsNode button) {
        return !button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    private static boolean shows(AppRun run, String text) {
        SemanticsNode root = dialogRoot(run);
        return root != null && find(root, text, false) != null;
    }

    /** The clickable node that reads "Continue", in the merged semantics of the dialog's compose view. */
    private static SemanticsNode continueButton(AppRun run) {
        SemanticsNode found = find(dialogRoot(run), "Continue", true);
        assertNotNull(found);
        return found;
    }

    /** The dialog is a DialogFragment in a window of its own: the semantics root of its compose view. */
    private static SemanticsNode dialogRoot(AppRun run) {
        for (Fragment f : run.activity().getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("CrossProductDialogFragment") && f.getView() != null) {
                View compose = ((ViewGroup) f.getView()).getChildAt(0);
                return compose instanceof ViewGroup && ((ViewGroup) compose).getChildAt(0) instanceof RootForTest
                        ? ((RootForTest) ((ViewGroup) compose).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode() : null;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text, boolean clickable) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.toString().contains(text) && (!clickable || node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode n = find(child, text, clickable);
            if (n != null) return n;
        }
        return null;
    }
}
