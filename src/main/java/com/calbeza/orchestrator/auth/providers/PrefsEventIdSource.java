/*
 * Supplies event ids from a counter stored in auth preferences under one key, so numbering
 * continues across process restarts. Each request loads the stored value, adds one, writes the
 * result back and returns it.
 */
package com.calbeza.orchestrator.auth.providers;

import android.content.Context;

import com.calbeza.orchestrator.auth.AuthPreferences;

import authapi.EventsInterfaceProvider;
import authapi.EventIdGenerator;
import authapi.PreferenceStore;

import java.util.concurrent.atomic.AtomicLong;

public final class PrefsEventIdSource implements EventsInterfaceProvider {
    private static final String EVENT_UNIQUE_ID_KEY = "UNIQUE_ID";
    private PreferenceStore prefs;

    /**
     * The method is synchronized on this generator object, so two calls through it cannot read the
     * same stored value. Example: with 41 stored, a call returns 42 and persists 42.
     */
    private EventIdGenerator prefsEventInterface = new EventIdGenerator() {
        @Override
        public synchronized AtomicLong getUniqueEventId() {
            AtomicLong result = loadEventUniqueId();
            result.getAndIncrement();
            persistEventUniqueId(result);
            return result;
        }
    };

    public PrefsEventIdSource(Context c) {
        prefs = new AuthPreferences(c);
    }

    @Override
    public EventIdGenerator getEventsInterface() {
        return prefsEventInterface;
    }

    private AtomicLong loadEventUniqueId() {
        // Falls back to 0 when nothing is stored, so the first id handed out is 1.
        return new AtomicLong(prefs.loadLong(EVENT_UNIQUE_ID_KEY, 0));
    }

    private void persistEventUniqueId(AtomicLong value) {
        prefs.persistLong(EVENT_UNIQUE_ID_KEY, value.get());
    }
}
