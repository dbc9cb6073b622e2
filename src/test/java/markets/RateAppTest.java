package markets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calbeza.component.components.rate_app.RateAppController;
import com.calbeza.component.uiEvents.UIEventDispatcher;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import java.time.Duration;
import java.util.stream.Collectors;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The rate-app prompt (the market configuration lists RateMyApp; a Play store build). When its rules say so the app asks
 * Play for the in-app review flow; no Play Store runs here, so the real review manager answers that no flow can be had,
 * which must leave the prompt due for this version. The rules: asked only after a game that ended with more than it
 * started with, and not again within the interval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class RateAppTest {

    @Test
    public void askedAfterAGainOnlyAndNotAgainWithinTheInterval() throws Exception {
        try (AppRun run = AppRun.start()) {
            // No Play Store on this device: its review service cannot be bound.
            shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
            UIEventDispatcher.Companion.invoke(UIEventMessageType.RATE_MY_APP_SHOW);
            boolean failed = run.runUntil(() -> logged("Failed to get a RateApp flow"), Duration.ofSeconds(10));
            assertTrue(ShadowLog.getLogs().stream().filter(l -> l.msg != null && (l.msg.contains("RateApp") || l.msg.contains("eview")))
                    .map(l -> l.msg).collect(Collectors.toList()).toString(), failed);

            RateAppController rate = AppDep.getDep().getRateMyAppProvider();
            rate.gamePlayStarting(50.0);
            assertFalse(rate.isTimeToDisplayDialog(50.0));
            assertFalse(rate.isTimeToDisplayDialog(null));
            // The failed flow did not mark this version: a gain asks.
            assertTrue(rate.isTimeToDisplayDialog(60.0));
            rate.gamePlayStarting(60.0);
            assertFalse(rate.isTimeToDisplayDialog(90.0));
        }
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }
}
