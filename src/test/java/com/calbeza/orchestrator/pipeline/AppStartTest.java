package com.calbeza.orchestrator.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calbeza.component.uiEvents.UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_ALLOWED;
import static com.calbeza.component.uiEvents.UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR;
import static com.calbeza.component.uiEvents.UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS;

import com.calbeza.component.uiEvents.UIEventMessageType;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uievents.SplashScreenUpdateEvent;

/** The start: splash, start-up pipeline, then the home page filled from the backend; or the splash's stop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class AppStartTest {

    @Test
    public void startReachesTheHomePageWithTheBackendsRooms() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue("texts: " + run.texts(), run.runUntil(() -> run.texts().contains("Daub Dash 90"), Duration.ofSeconds(10)));
            List<String> shown = run.fragments();
            assertTrue(shown.toString(), shown.contains("GamesHomePageFragment"));
            // The splash leaves once its last state's animation has run, which may be a frame after the home page shows.
            assertTrue(shown.toString(), run.runUntil(() -> !run.fragments().contains("SplashScreenFragment"), Duration.ofSeconds(5)));
            // Each bottom tab shows its word.
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Featured", "Games", "Offers", "Rooms", "Search")));
        }
    }

    @Test
    public void countryNotAllowedStaysOnTheSplashWithTheRestrictedMessage() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            run.server.state().setCountryAllowed("GB", false);
            run.launch();
            assertTrue("texts: " + run.texts(), run.runUntil(
                    () -> run.texts().stream().anyMatch(t -> t.startsWith("We believe that gambling")), Duration.ofSeconds(20)));
            run.pump(Duration.ofSeconds(2));
            assertEquals(List.of("SplashScreenFragment"), run.fragments());
        }
    }

    /**
     * Held on the splash, the location states the pipeline sends it after a location allowed (which fades its image and
     * text out): a location error, then a check in progress, each shows its message again.
     */
    @Test
    public void locationStatesAfterLocationAllowedShowTheirMessagesAgain() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            run.server.state().setCountryAllowed("GB", false);
            run.launch();
            assertTrue("texts: " + run.texts(), run.runUntil(
                    () -> run.texts().stream().anyMatch(t -> t.startsWith("We believe that gambling")), Duration.ofSeconds(20)));
            assertTrue("texts: " + run.texts(), afterLocationAllowedShows(run, SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR, "Please turn on location services."));
            assertTrue("texts: " + run.texts(), afterLocationAllowedShows(run, SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS, "We need to check your location"));
        }
    }

    /** The splash sent LOCATION_ALLOWED (its texts fade out), then this state: whether its message shows. */
    private static boolean afterLocationAllowedShows(AppRun run, UIEventMessageType state, String message) {
        SplashScreenUpdateEvent.Companion.invoke(SPLASH_SCREEN_ON_LOCATION_ALLOWED, true);
        assertTrue("texts: " + run.texts(), run.runUntil(() -> run.texts().isEmpty(), Duration.ofSeconds(5)));
        SplashScreenUpdateEvent.Companion.invoke(state, true);
        return run.runUntil(() -> run.texts().contains(message), Duration.ofSeconds(5));
    }
}
