/*
 * Abstract GoogleApiClient subclass that adds only a no-argument constructor.
 */
package app.connection;

public abstract class GoogleApiClientBase extends com.google.android.gms.common.api.GoogleApiClient
{
    public GoogleApiClientBase()
    {
    }
}
