/*
 * Drives a UiEventQueue built with a readiness check, an updater and a name. The lambdas read and
 * change the test's fields, so the test can flip readiness and count updater runs. The queue
 * remembers taken events by id and refuses them when they are posted again. reKickEvent clears
 * that memory for one id, and onSaveInstanceState with addSavedUIEvents carries the memory to a
 * new queue.
 */
package com.calbeza.component.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class UiEventQueueTest {

    /**
     * Read by the readiness lambda. Flipping it between posts changes whether the updater runs.
     */
    private boolean ready;
    /**
     * Incremented by the updater lambda, so it counts how many times the queue asked for an
     * update.
     */
    private int updates;

    @Test
    public void anEventIsTakenOnceUntilReKickedAndTheUpdaterRunsOnlyWhenReady() {
        UiEventQueue queue = new UiEventQueue(() -> ready, () -> updates++, "test");
        UIEventMessageImpl<String> event = new UIEventMessageImpl<>(UIEventMessageType.ADDITIONAL_REGULATORY_TOAST, "toast");

        queue.addToEventQueue(event);
        // Idling the main looper runs any posted work. With ready false, the updater count is
        // expected to stay 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, updates);

        ready = true;
        queue.addToEventQueue(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates);
        // getEvent hands back the same instance and removes it, which leaves the queue empty.
        assertSame(event, queue.getEvent());
        assertFalse(queue.hasEvents());

        // Posted again (a sticky post or a cache replay): already handled, so not queued.
        queue.addToEventQueue(event);
        // No looper idle is needed here. The queue's contents change, or stay the same, as soon as
        // addToEventQueue returns.
        assertFalse(queue.hasEvents());

        // reKickEvent returns true for an id that it had recorded as taken. After that, the same
        // event is accepted again.
        assertTrue(queue.reKickEvent(event.getUniqueEventId()));
        queue.addToEventQueue(event);
        assertSame(event, queue.getEvent());
    }

    /** A screen made again from its saved state: its new queue knows the events the old one took. */
    @Test
    public void aQueueMadeAgainFromSavedStateDoesNotTakeAHandledEventAgain() {
        UiEventQueue queue = new UiEventQueue(() -> true, () -> updates++, "test");
        UIEventMessageImpl<String> event = new UIEventMessageImpl<>(UIEventMessageType.ADDITIONAL_REGULATORY_TOAST, "toast");
        queue.addToEventQueue(event);
        // Taking the event is what marks it as handled, so the Bundle saved next holds that
        // record.
        queue.getEvent();
        Bundle state = new Bundle();
        queue.onSaveInstanceState(state);

        UiEventQueue again = new UiEventQueue(() -> true, () -> updates++, "test");
        again.addSavedUIEvents(state);
        again.addToEventQueue(event);
        assertFalse(again.hasEvents());
    }
}
