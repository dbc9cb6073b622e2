/*
 * Checks two push paths in a started app: that the activity asks for POST_NOTIFICATIONS, and that
 * a data message handed straight to MessagingService becomes a notification whose title and text
 * come from the message's t and a fields.
 */
package com.calbeza.orchestrator.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import java.time.Duration;
import java.util.Arrays;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages: the app asks for their permission; one delivered to the app's messaging service is shown as a notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class PushMessageTest {

    /** Once the main screen shows, the app asks the user to allow its notifications (push registration waits for it). */
    @Test
    public void theAppAsksForTheNotificationsPermission() throws Exception {
        try (AppRun run = AppRun.start()) {
            // The last requested permission stays null until the app asks, so the null check comes
            // first inside the polled condition; the ask may come some frames after start.
            assertTrue(run.runUntil(() -> shadowOf(run.activity()).getLastRequestedPermission() != null
                    && Arrays.asList(shadowOf(run.activity()).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.POST_NOTIFICATIONS), Duration.ofSeconds(10)));
        }
    }

    @Test
    public void aPushMessageIsShownAsANotification() throws Exception {
        try (AppRun run = AppRun.start()) {
            // Only data fields are set, with no notification payload, so any notification that
            // shows is one the app's own code built.
            RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                    .addData("_ab", "true").addData("t", "Free spins").addData("a", "Ten free spins are waiting.").build();
            // create runs the service's onCreate, then the message goes to onMessageReceived
            // directly, with no delivery from the messaging platform.
            Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message);

            ShadowNotificationManager notifications = shadowOf((NotificationManager)
                    RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
            // The notification may be posted after onMessageReceived returns, hence the wait.
            assertTrue(run.runUntil(() -> notifications.size() > 0, Duration.ofSeconds(10)));
            Notification shown = notifications.getAllNotifications().get(0);
            assertEquals("Free spins", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("Ten free spins are waiting.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
    }
}
