package com.calbeza.logging;

/**
 * Levels of the app log. The int is the android.util.Log priority, the number other layers map
 * their levels by.
 */
public enum LogLevel {
    DEBUG(android.util.Log.DEBUG),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR);

    private final int intRepresentation;

    LogLevel(int intRepresentation) {
        this.intRepresentation = intRepresentation;
    }

    public int getIntRepresentation() {
        return intRepresentation;
    }

    /**
     * An unknown number reads as DEBUG.
     */
    public static LogLevel getBy(int intRepresentation) {
        for (LogLevel logLevel : values()) {
            if (logLevel.intRepresentation == intRepresentation) {
                return logLevel;
            }
        }
        return DEBUG;
    }
}
