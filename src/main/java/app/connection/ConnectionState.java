package app.connection;

import android.os.Bundle;

import calls.EnqueuedCall;
import common.ConnectionFailure;

/**
 * One state of a ConnectionController, which forwards each call to whichever state it currently
 * holds.
 */
public interface ConnectionState
{
    void onConnectionSuspended(int cause);

    com.google.android.gms.common.api.internal.a_2 enqueue(EnqueuedCall call);

    void connect();

    /**
     * Returns true when the state was reset. The controller then clears its pending clients.
     */
    boolean reset();

    <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends com.google.android.gms.common.api.g_2, A>> T executeTask(T call);

    void onConnectionFailed(ConnectionFailure result, com.google.android.gms.common.api.a_2<?> api, boolean canResolve);

    void disconnect();

    void onConnected(Bundle bundle);
}
