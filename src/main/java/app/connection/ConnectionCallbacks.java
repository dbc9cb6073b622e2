/*
 * Per-API adapter that forwards connect, suspend and failure events to an attached
 * ConnectionFailureListener. On failure it adds its own api and optional flag, so the listener
 * knows which API failed. ConnectionController attaches itself to every callback passed to its
 * constructor. Each forwarding method first checks that a listener is set and otherwise throws
 * NullPointerException with the given message.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionCallbacks implements com.google.android.gms.common.api.internal.ConnectionCallbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener
{
    public final com.google.android.gms.common.api.Api<?> api;
    public final boolean optional;
    /**
     * Not set by the constructor, so it stays null until a ConnectionController takes ownership.
     */
    public ConnectionFailureListener connectionManager;

    public ConnectionCallbacks(com.google.android.gms.common.api.Api<?> api, boolean optional)
    {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public final void onConnectionSuspended(int hint)
    {
        Preconditions.checkNotNull(this.connectionManager, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionManager.onConnectionSuspended(hint);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult errorCode)
    {
        Preconditions.checkNotNull(this.connectionManager, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionManager.onConnectionFailed(errorCode, this.api, this.optional);
    }

    @Override
    public final void onConnected(Bundle callback)
    {
        Preconditions.checkNotNull(this.connectionManager, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionManager.onConnected(callback);
    }
}
