/*
 * Connection phase for connected clients, where calls go straight to their client instead of
 * waiting. executeTask records each call in the owner's result tracker, looks up the client by the
 * call's key and runs the call. Suspension or reset sends the controller back to a fresh phase
 * through resetState. A dead remote object makes it post a RetryConnection action to the
 * controller's handler.
 */
package app.connection;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;
import com.google.android.gms.common.ConnectionResult;
import internal.ClientStub;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectedState implements ConnectionState
{
    public final ConnectionController manager;

    public ConnectedState(ConnectionController manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onConnectionSuspended(int cause)
    {
        ConnectionController manager = this.manager;
        // The state is replaced before the adapter hears of the suspension, so an isConnected
        // check made from that callback already returns false.
        manager.resetState();
        manager.statusAdapter.onConnectionSuspended(cause);
    }

    @Override
    public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(ApiMethodImpl call)
    {
        // Nothing is queued in this phase: enqueue runs the call at once and returns the same
        // object.
        this.executeTask(call);
        return call;
    }

    @Override
    public final void connect()
    {
    }

    @Override
    public final boolean reset()
    {
        ConnectionController manager = this.manager;
        // Taking the owner's lock and releasing it at once waits for any thread that holds it
        // before the state is torn down.
        manager.owner.lock.lock();
        manager.owner.lock.unlock();
        manager.resetState();
        return true;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T executeTask(T call)
    {
        T localCall = call;
        ConnectionController manager = this.manager;

        ResultTracker tracker = manager.owner.callSession;
        // Tracking happens before the client lookup, so the call is recorded even when it is
        // turned away below.
        tracker.results.add(localCall);
        localCall.f.set(tracker.releaseCallback);
        ApiClientOwner owner = manager.owner;
        com.google.android.gms.common.api.Api.ClientKey apiClientId = localCall.l;

        try
        {
            com.google.android.gms.common.api.Api.Client client = owner.clients.get(apiClientId);

            Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
            // When client.a() is false and its key is still in pendingClients, the call gets a
            // Status through j and returns without i ever running.
            if (!client.a() && manager.pendingClients.containsKey(apiClientId))
            {
                localCall.j(new Status(17, null));
                return localCall;
            }
            else
            {
                // A ClientStub is not passed on, because client is set to null before the call
                // runs.
                if (client instanceof ClientStub) {
                    ClientStub ref = (ClientStub) client;
                    client = null;
                }

                if (client instanceof ClientStub)
                {
                    ((ClientStub) client).getClass();
                    client = null;
                }

                try
                {
                    localCall.i(client);
                    return localCall;
                }
                catch (DeadObjectException e)
                {
                    // The status is applied and the exception rethrown, so the outer catch still
                    // schedules a reconnect.
                    localCall.j(new Status(1, 8, null, e.getLocalizedMessage()));
                    throw e;
                }
                catch (RemoteException e)
                {
                    localCall.j(new Status(1, 8, null, e.getLocalizedMessage()));
                    return localCall;
                }
            }
        }
        catch (DeadObjectException e)
        {
            // ManagerHandler runs this action only while the controller still holds the state it
            // was built for, so a retry does nothing once the phase has moved on.
            manager.postCallback(new RetryConnection(this, this));
            return localCall;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult failureReason, com.google.android.gms.common.api.Api<?> api, boolean callback)
    {
    }

    @Override
    public final void disconnect()
    {
    }

    @Override
    public final void onConnected(Bundle hint)
    {
    }
}
