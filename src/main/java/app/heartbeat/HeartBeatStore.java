/*
 * Keeps, for each key, the last heartbeat time in shared preferences and tells callers whether a
 * new time falls on a different day. Two times count as the same day only if both format to the
 * same day/month/year and zone string.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartBeatStore {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartBeatStore instance = null;
    public final SharedPreferences prefs;

    public HeartBeatStore(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    /**
     * Stores millis and returns true when the key is new or when its stored time formats to
     * another day. Example: a stored time of 23:00 and a new time of 01:00 the next day give
     * different strings, so the result is true. Otherwise nothing is written and the result is
     * false.
     */
    public synchronized boolean recordIfNewDay(String key, long millis) {
        if (this.prefs.contains(key)) {
            long lastDate = this.prefs.getLong(key, -1);
            Date lastDateDate = new Date(lastDate);
            Date newDateDate = new Date(millis);
            if (!dateFormat.format(lastDateDate).equals(dateFormat.format(newDateDate))) {
                this.prefs.edit().putLong(key, millis).apply();
                return true;
            }
        } else {
            this.prefs.edit().putLong(key, millis).apply();
            return true;
        }

        return false;
    }
}
