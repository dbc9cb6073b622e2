package app.connection;

import common.ConnectionFailure;

public final class ApiErrorState
{
    /**
     * Mutable fields with no synchronization of their own.
     */
    public boolean resolving;
    public int errorCode;

    public final void reportError(ApiKey<?> apiKey, ConnectionFailure errorCode, String expected)
    {
        throw null;
    }
}
