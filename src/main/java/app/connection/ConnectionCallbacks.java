package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;

import common.ConnectionFailure;
import internal.Preconditions;

/**
 * Forwards client callbacks to the attached controller. Failures are tagged with this api and the
 * optional flag.
 */
public final class ConnectionCallbacks implements com.google.android.gms.common.api.d_2.a_2, com.google.android.gms.common.api.d_2.b_2
{
    public final com.google.android.gms.common.api.a_2<?> api;
    public final boolean optional;
    public ConnectionFailureListener connectionManager;

    public ConnectionCallbacks(com.google.android.gms.common.api.a_2<?> api, boolean optional)
    {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public final void b(int hint)
    {
        // Fails with this message if no ConnectionController constructor has attached this
        // callback yet.
        Preconditions.checkNotNull(this.connectionManager, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionManager.b(hint);
    }

    @Override
    public final void c(@NonNull ConnectionFailure errorCode)
    {
        Preconditions.checkNotNull(this.connectionManager, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        // optional is passed as the flag argument of onConnectionFailed.
        this.connectionManager.onConnectionFailed(errorCode, this.api, this.optional);
    }

    @Override
    public final void h(Bundle callback)
    {
        Preconditions.checkNotNull(this.connectionManager, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionManager.h(callback);
    }
}
