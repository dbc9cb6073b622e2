/*
 * Holds a resolving flag and an error code next to an error-reporting entry point.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ApiErrorState
{
    public boolean resolving;
    public int errorCode;

    public final void reportError(ApiKey<?> apiKey, ConnectionResult errorCode, String expected)
    {
        throw null;
    }
}
