/*
 * Checks how ServiceMessageType routes messages through a static router: while the comms service
 * is stopped, requests are held and replies pass; starting the service releases the held requests
 * in send order; once started, requests pass too.
 */
package com.calbeza.orchestrator.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class ServiceMessageTypeTest {

    /**
     * The router and the service state are static, so both are reset after each test to keep them
     * from reaching the next one.
     */
    @After
    public void detach() {
        ServiceMessageType.setRouter(null);
        ServiceMessageType.onCommsServiceStopped();
    }

    @Test
    public void requestsWaitForTheCommsServiceInOrderWhileRepliesGoStraightThrough() {
        List<String> routed = new ArrayList<>();
        // Records each routed type, adding ":" and the GAME_TOKEN when the bundle has entries; a
        // send with no bundle arrives here with an empty one.
        ServiceMessageType.setRouter((type, bundle) -> routed.add(type + (bundle.isEmpty() ? "" : ":" + bundle.getString("GAME_TOKEN"))));
        ServiceMessageType.onCommsServiceStopped();

        Bundle game = new Bundle();
        game.putString("GAME_TOKEN", "bingo90");
        ServiceMessageType.send(ServiceMessageType.SERVICE_EVENT_GET_GAME_OFFERS_REQ, game);
        ServiceMessageType.send(ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ);
        ServiceMessageType.send(ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK);
        // Idled so any routing posted to the main looper has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK"), routed);

        // No idle follows: the held requests are routed within this call, the game offers request
        // first with its bingo90 token.
        ServiceMessageType.onCommsServiceStarted();
        assertEquals(List.of("SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK",
                "SERVICE_EVENT_GET_GAME_OFFERS_REQ:bingo90",
                "SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ"), routed);

        routed.clear();
        ServiceMessageType.send(ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ"), routed);
    }
}
