package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import app.config.AppConfigs;
import com.calbeza.component.R;
import com.calbeza.component.components.slots.SessionSummary;
import com.calbeza.component.components.slots.SessionTotals;
import com.calbeza.component.interfaces.PresentationLayer;
import com.calbeza.component.providers.DialogBuilder;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.google.gson.JsonObject;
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
 * The Spanish slots session (SlotsGamingSession, which no market lists: switched on here). Nothing in this build asks for
 * the session check or orders its dialogs, and nothing gives the form's drop-downs their options (README, Known limits), so
 * the test does both through the presentation layer, as that caller would: the form's Start starts the session on the
 * stand-in with the limits picked, the end dialog's End session ends it, and the session-over dialog shows its totals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class SlotsSessionTest {
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featureOn() {
        shipped = AppRun.featuresOn(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
    }

    @AfterClass
    public static void featureAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    @Test
    public void theFormStartsTheSessionWithItsLimitsAndEndSessionEndsIt() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            PresentationLayer layer = run.activity().getPresentationLayer();
            layer.showGameSessionStart(model("SESSION_START", "Your session"));
            assertTrue(run.runUntil(() -> dialog(run, "SESSION_START") != null, WAIT));
            View form = dialog(run, "SESSION_START");
            for (int id : new int[] {R.id.sessionLengthSpinner, R.id.activityReminderSpinner, R.id.restrictTimeSpinner}) {
                ((Spinner) form.findViewById(id).findViewById(R.id.dropDownMenu))
                        .setAdapter(new ArrayAdapter<>(form.getContext(), android.R.layout.simple_spinner_item, new String[] {"60", "30"}));
            }
            ((EditText) form.findViewById(R.id.maximumBalance)).setText("50");
            form.findViewById(R.id.startSessionBtn).performClick();
            assertTrue(run.runUntil(() -> session(run) != null && dialog(run, "SESSION_START") == null, WAIT));
            assertEquals(60, session(run).get("session_duration_mins").getAsInt());
            assertEquals("50.0", session(run).get("transfer_amount").getAsString());

            layer.showSessionEnd(model("SESSION_END", null));
            assertTrue(run.runUntil(() -> dialog(run, "SESSION_END") != null, WAIT));
            dialog(run, "SESSION_END").findViewById(R.id.endSessionButton).performClick();
            assertTrue(run.runUntil(() -> session(run) == null && dialog(run, "SESSION_END") == null, WAIT));

            Bundle over = new SessionSummary(new SessionTotals(20f, 35.5f, 65.5f)).getDataPayload();
            over.putAll(model("SESSION_OVER", "Your session is over"));
            layer.showSessionOver(over);
            assertTrue(run.runUntil(() -> dialog(run, "SESSION_OVER") != null
                    && AppRun.texts(dialog(run, "SESSION_OVER")).containsAll(List.of("20.0", "35.5", "65.5")), WAIT));
        }
    }

    private static Bundle model(String tag, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DialogBuilder.DIALOG_MODEL_KEY, DialogBuilder.create(tag).withTitle(title));
        return bundle;
    }

    /** The slots session the stand-in holds for alice. */
    private static JsonObject session(AppRun run) {
        return run.server.state().user("alice").gameSession();
    }

    /** The view of the dialog shown under this tag, or null. */
    private static View dialog(AppRun run, String tag) {
        Fragment f = run.activity().getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.isRemoving() ? null : f.getView();
    }
}
