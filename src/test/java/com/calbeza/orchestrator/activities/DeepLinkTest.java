/*
 * Opens DeepLinkActivity with a VIEW intent for a link, checks that it finishes at once and starts
 * MainActivity, then gives the forwarded intent to the app. The OAuth callback link goes to an app
 * that is already running, carrying REORDER_TO_FRONT. Another link carries CLEAR_TASK, and
 * MainActivity is built fresh from it.
 */
package com.calbeza.orchestrator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import java.time.Duration;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Links the app is opened with (DeepLinkActivity) reach MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class DeepLinkTest {

    /**
     * Shared by both tests. setup runs the whole create-to-resume cycle, and the next started
     * activity is the intent DeepLinkActivity forwarded. That intent must name MainActivity, and
     * it is returned so its data and flags can be checked.
     */
    private static Intent open(String link) {
        ActivityController<DeepLinkActivity> c =
                Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        assertTrue(c.get().isFinishing());
        Intent forwarded = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        return forwarded;
    }

    @Test
    public void theOAuthCallbackBringsTheRunningAppToTheFrontWithTheLink() throws Exception {
        try (AppRun run = AppRun.start()) {
            String link = "calbezabingo://oauth/external/callback?code=abc123";
            Intent forwarded = open(link);
            // The link is forwarded untouched as the intent's data, query string included.
            assertEquals(link, forwarded.getDataString());
            // The flag is tested with a bit mask because other flags may be set on the same
            // intent.
            assertTrue((forwarded.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
            // The running MainActivity receives the link as a new intent rather than through a
            // fresh launch. A second of pumping lets it settle on the games home page.
            run.controller.newIntent(forwarded);
            run.pump(Duration.ofSeconds(1));
            assertTrue(run.fragments().toString(), run.fragments().contains("GamesHomePageFragment"));
        }
    }

    @Test
    public void anotherLinkRestartsTheAppAndOpensItsCategoryAfterTheStart() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            Intent forwarded = open("calbezabingo://oauth/open?category=Slots");
            // This link's intent clears the task, so MainActivity is then built directly from the
            // forwarded intent.
            assertTrue((forwarded.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            run.controller = Robolectric.buildActivity(MainActivity.class, forwarded).setup().visible();
            // The category page is waited for up to ten seconds because it opens only once the
            // start-up has finished.
            assertTrue(run.fragments().toString(),
                    run.runUntil(() -> run.fragments().contains("CategoriesGamesFragment"), Duration.ofSeconds(10)));
        }
    }
}
