/*
 * Declares typed load and persist by string key, plus hasKey and remove. Each load takes the
 * caller's default value as a second argument.
 */
package authapi;

/**
 * Typed key-value storage the auth module keeps its state in.
 */
public interface PreferenceStore {
    /**
     * Lets callers tell a missing key apart from one stored with the same value as a default.
     */
    boolean hasKey(String propertyKey);

    boolean loadBoolean(String propertyKey, boolean defaultValue);

    int loadInt(String propertyKey, int defaultValue);

    long loadLong(String propertyKey, long defaultValue);

    String loadString(String propertyKey, String defaultValue);

    void persistBoolean(String propertyKey, boolean value);

    void persistInt(String propertyKey, int value);

    void persistLong(String propertyKey, long value);

    void persistString(String propertyKey, String value);

    void remove(String propertyKey);
}
