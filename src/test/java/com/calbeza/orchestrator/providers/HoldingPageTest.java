/*
 * Sets the test server to order maintenance or a minimum version, then launches or signs in and
 * waits for the page the app shows in answer: the holding page with its message, or the update
 * page whose button opens the download address. Tests that change the server's state before the
 * first request use prepare, set the state, then launch.
 */
package com.calbeza.orchestrator.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.calbeza.component.ViewIds;
import java.time.Duration;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the backend's holding-page answer orders once the splash is done or a user logs in: the holding page or a forced update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class HoldingPageTest {

    @Test
    public void maintenanceShowsTheHoldingPageWithTheMessageInTheUsersLanguage() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            // Set before launch, so the app's first holding-page answer already orders
            // maintenance.
            run.server.state().setMaintenance(true);
            run.launch();
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragments().contains("HoldingPageFragment"), Duration.ofSeconds(10)));
            assertTrue(run.texts().toString(), run.texts().contains("We are making improvements. Please try again shortly."));
        }
    }

    /** A login asks again: maintenance begun while the app runs shows the holding page once the user has logged in. */
    @Test
    public void aLoginChecksTheHoldingPageAgain() throws Exception {
        try (AppRun run = AppRun.start()) {
            // Maintenance starts after the home page is up, so only the sign-in can make the app
            // ask again and show the holding page.
            run.server.state().setMaintenance(true);
            run.signIn("alice", "Daub-2024");
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragments().contains("HoldingPageFragment"), Duration.ofSeconds(10)));
        }
    }

    @Test
    public void anOlderVersionGetsTheUpdatePageWhoseButtonOpensTheAppsAddress() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            // A minimum far above the app's own version, so the app counts as too old.
            run.server.state().setMinimumVersion("99.0.0");
            run.launch();
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragments().contains("VersionUpdateFragment"), Duration.ofSeconds(10)));
            assertTrue(run.texts().toString(), run.texts().contains("We are making improvements. Please try again shortly."));
            run.activity().findViewById(ViewIds.buttonUpdateNow).performClick();
            // Robolectric records the click's ACTION_VIEW intent on the activity instead of
            // opening it, so its target can be read: the server's base URL plus /members/download.
            Intent opened = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(run.server.baseUrl() + "/members/download", opened.getDataString());
        }
    }
}
