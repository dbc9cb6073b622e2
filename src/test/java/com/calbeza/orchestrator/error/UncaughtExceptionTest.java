/*
 * Crashes a named worker thread inside a running app and checks two results: the crash starts
 * UncaughtExceptionActivity, and once that activity is set up, a log naming the exception and the
 * thread reaches the test server's remote logs.
 */
package com.calbeza.orchestrator.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.calbeza.orchestrator.activities.UncaughtExceptionActivity;
import java.time.Duration;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A crash on any thread: the error screen, and the crash's log posted to the backend's remote log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class UncaughtExceptionTest {

    @Test
    public void anUncaughtExceptionShowsTheErrorScreenWhichPostsTheLog() throws Exception {
        try (AppRun run = AppRun.start()) {
            Thread worker = new Thread(() -> { throw new IllegalStateException("feed parse broke"); }, "worker-7");
            worker.start();
            // Joining waits until the thread has died, so its uncaught-exception handling has run
            // before the started activity is read.
            worker.join();

            Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(UncaughtExceptionActivity.class.getName(), shown.getComponent().getClassName());
            // Robolectric only records the intent without starting anything, so the activity is
            // built from it by hand; the log is awaited only after this setup.
            Robolectric.buildActivity(UncaughtExceptionActivity.class, shown).setup();
            assertTrue(run.runUntil(() -> !run.server.state().remoteLogs().isEmpty(), Duration.ofSeconds(10)));
            String log = run.server.state().remoteLogs().get(0);
            assertTrue(log, log.contains("java.lang.IllegalStateException: feed parse broke"));
            assertTrue(log, log.contains("worker-7"));
        }
    }
}
