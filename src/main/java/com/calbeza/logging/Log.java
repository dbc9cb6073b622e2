package com.calbeza.logging;

import java.util.Map;

/**
 * The static entry of the app log. Entries go to the writer the app sets (its logger) and, until
 * one is set, to logcat.
 */
public final class Log {

    private static final String TAG = "App";

    /**
     * Where the entries of the static log go.
     */
    public interface Writer {
        void log(LogLevel logLevel, String message, Throwable throwable, Map<String, String> extras);
    }

    private static Writer writer;

    public static void setWriter(Writer logWriter) {
        writer = logWriter;
    }

    public static void log(LogLevel logLevel, String message, Throwable throwable) {
        log(logLevel, message, throwable, null);
    }

    public static void log(LogLevel logLevel, String message, Throwable throwable, Map<String, String> extras) {
        if (writer != null) {
            writer.log(logLevel, message, throwable, extras);
        } else {
            logcat(logLevel, message, throwable);
        }
    }

    public static void logcat(LogLevel logLevel, String message, Throwable throwable) {
        String text = throwable == null ? String.valueOf(message) : message + "\n" + android.util.Log.getStackTraceString(throwable);
        android.util.Log.println(logLevel.getIntRepresentation(), TAG, text);
    }

    /**
     * This library carries no BuildConfig of its own, so it adds no line to the library versions.
     */
    public String getBuildConfig() {
        return null;
    }
}
