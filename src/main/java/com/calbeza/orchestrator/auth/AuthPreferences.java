/*
 * Implements PreferenceStore over a private SharedPreferences file named AuthPrefsInterface; each
 * load returns the given default when the key is absent.
 */
package com.calbeza.orchestrator.auth;

import android.content.Context;
import android.content.SharedPreferences;

import authapi.PreferenceStore;

public final class AuthPreferences implements PreferenceStore {
    private static final String FILENAME = "AuthPrefsInterface";

    private SharedPreferences authPreferences;

    public AuthPreferences(Context context) {
        authPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasKey(String propertyKey) {
        return authPreferences.contains(propertyKey);
    }

    @Override
    public boolean loadBoolean(String propertyKey, boolean defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds another type, for example
        // an int read with loadBoolean.
        return authPreferences.getBoolean(propertyKey, defaultValue);
    }

    @Override
    public int loadInt(String propertyKey, int defaultValue) {
        return authPreferences.getInt(propertyKey, defaultValue);
    }

    @Override
    public long loadLong(String propertyKey, long defaultValue) {
        return authPreferences.getLong(propertyKey, defaultValue);
    }

    @Override
    public String loadString(String propertyKey, String defaultValue) {
        return authPreferences.getString(propertyKey, defaultValue);
    }

    @Override
    public void persistBoolean(String propertyKey, boolean value) {
        // Each persist and remove opens its own editor and uses commit, which writes synchronously
        // and blocks the calling thread; its boolean result is discarded, so failures are not
        // reported to callers.
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putBoolean(propertyKey, value);
        editor.commit();
    }

    @Override
    public void persistInt(String propertyKey, int value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putInt(propertyKey, value);
        editor.commit();
    }

    @Override
    public void persistLong(String propertyKey, long value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putLong(propertyKey, value);
        editor.commit();
    }

    @Override
    public void persistString(String propertyKey, String value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        // SharedPreferences treats putString with a null value as removing the key.
        editor.putString(propertyKey, value);
        editor.commit();
    }

    @Override
    public void remove(String propertyKey) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.remove(propertyKey);
        editor.commit();
    }
}
