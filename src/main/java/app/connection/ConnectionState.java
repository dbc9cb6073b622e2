/*
 * Contract for one phase of the connection. ConnectionController hands every event and call to the
 * current phase and swaps implementations such as ConnectedState, so each phase decides how calls
 * are handled.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;
import com.google.android.gms.common.ConnectionResult;

public interface ConnectionState
{
    void onConnectionSuspended(int cause);

    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(ApiMethodImpl call);

    void connect();

    /**
     * Returns whether the controller should also clear its pending clients.
     */
    boolean reset();

    <A extends com.google.android.gms.common.api.Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T executeTask(T call);

    void onConnectionFailed(ConnectionResult result, com.google.android.gms.common.api.Api<?> api, boolean canResolve);

    void disconnect();

    void onConnected(Bundle bundle);
}
