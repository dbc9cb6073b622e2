/*
 * Central connection coordinator: it holds the clients, the lock and a replaceable
 * ConnectionState, and forwards connection events and API calls to whichever state is current.
 * Events arriving from ConnectionCallbacks take the lock before delegating, while enqueue, connect
 * and executeTask expect the caller to hold it already. Deferred work goes to ManagerHandler on
 * the given looper as ConnectionAction messages. resetState returns the controller to a fresh
 * initial state and wakes the threads waiting on condition.
 */
package app.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;

import account.AccountClient;
import account.AccountOptions;
import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;
import common.AvailabilityChecker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ClientSettings;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionController implements ConnectionManager, ConnectionFailureListener
{
    public final Lock lock;
    public final Condition condition;
    public final Context context;
    public final AvailabilityChecker availability;
    public final ManagerHandler handler;
    public final Map<com.google.android.gms.common.api.Api.AnyClientKey<?>, com.google.android.gms.common.api.Api.Client> clients;
    /**
     * Keyed by client key: ConnectedState refuses a call whose key is here while its client's a()
     * is false, and clearClients empties the map after a successful reset.
     */
    public final HashMap pendingClients;
    public int retryCount;
    public final ClientSettings clientSettings;
    public final com.google.android.gms.common.api.Api.AbstractClientBuilder<? extends AccountClient, AccountOptions> apiClientBuilder;
    /**
     * Volatile so isConnected can read it without the lock; the writes shown here happen in the
     * constructor or under the lock.
     */
    public volatile ConnectionState state;
    public final ApiClientOwner owner;
    public final StatusAdapter statusAdapter;
    public final Map<com.google.android.gms.common.api.Api<?>, Boolean> requestedApis;

    public ConnectionController(Context context, ApiClientOwner owner, Lock lock, Looper looper,
                                GoogleApiAvailability availability, Map<com.google.android.gms.common.api.Api.AnyClientKey<?>,
            com.google.android.gms.common.api.Api.Client> clients, ClientSettings clientSettings, Map<com.google.android.gms.common.api.Api<?>, Boolean> requestedApis,
                                com.google.android.gms.common.api.Api.AbstractClientBuilder<? extends AccountClient, AccountOptions> apiClientBuilder, ArrayList<ConnectionCallbacks> callbacks, StatusAdapter statusAdapter)
    {
        this.pendingClients = new HashMap();
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.requestedApis = requestedApis;
        this.apiClientBuilder = apiClientBuilder;
        this.owner = owner;
        this.statusAdapter = statusAdapter;

        // Each callback is attached here, so its events reach this controller's current state.
        for (ConnectionCallbacks callback : callbacks)
        {
            callback.connectionManager = this;
        }

        this.handler = new ManagerHandler(this, looper);

        // The condition belongs to this same lock, so signalAll in resetState has to run while the
        // lock is held.
        condition = lock.newCondition();
        // Starts outside ConnectedState, so isConnected is false until a transition installs one.
        state = new GameLaunchRequestBody(this);
    }

    @Override
    public final boolean isConnected()
    {
        // Reads the volatile field without locking, so the answer can already be stale by the time
        // the caller acts on it.
        return this.state instanceof ConnectedState;
    }

    @Override
    public final void b(int cause)
    {
        // Locking around the delegation keeps the state from being swapped mid-callback;
        // onConnectionFailed and h follow the same pattern.
        this.lock.lock();

        try
        {
            this.state.onConnectionSuspended(cause);
        }
        finally
        {
            this.lock.unlock();
        }

    }

    @Override
    @GuardedBy("mLock")
    public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(@NonNull ApiMethodImpl call)
    {
        // call.h() runs on every call before the current state handles it.
        call.h();
        return this.state.enqueue(call);
    }

    @Override
    @GuardedBy("mLock")
    public final void connect()
    {
        this.state.connect();
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args)
    {
        // Nested lines get two extra spaces, so with prefix "  " each client dump is written with
        // "    ".
        String concat = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.state);
        Iterator iterator = this.requestedApis.keySet().iterator();

        while (iterator.hasNext())
        {
            com.google.android.gms.common.api.Api<?> api = (com.google.android.gms.common.api.Api<?>) iterator.next();
            writer.append(prefix).append(api.c).println(":");
            // Finds the client through api.a() and lets it print its own details under the deeper
            // prefix.
            this.clients.get(api.a()).g(concat, writer);
        }
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends com.google.android.gms.common.api.Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T executeTask(@NonNull T call)
    {
        call.h();
        return this.state.executeTask(call);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result, @NonNull com.google.android.gms.common.api.Api<?> api, boolean canResolve)
    {
        this.lock.lock();

        try
        {
            this.state.onConnectionFailed(result, api, canResolve);
        }
        finally
        {
            this.lock.unlock();
        }
    }

    @GuardedBy("mLock")
    public final void clearClients()
    {
        // pendingClients is cleared only when the state agrees to reset; ConnectedState.reset
        // always returns true.
        if (this.state.reset())
        {
            this.pendingClients.clear();
        }
    }

    @Override
    public final void h(Bundle hint)
    {
        this.lock.lock();

        try
        {
            state.onConnected(hint);
        }
        finally

        {
            this.lock.unlock();
        }

    }

    public final void postCallback(ConnectionAction connectionAction)
    {
        // Code 1 is the one ManagerHandler treats as a ConnectionAction, so the action runs later
        // on the handler's looper, under the lock, and only if its state is still current.
        this.handler.sendMessage(this.handler.obtainMessage(1, connectionAction));
    }

    public final void resetState()
    {
        this.lock.lock();

        try
        {
            // A new initial state replaces the current one and is told to disconnect, and every
            // thread waiting on condition is woken to check the state again.
            this.state = new GameLaunchRequestBody(this);
            this.state.disconnect();
            this.condition.signalAll();
        }
        finally
        {
            this.lock.unlock();
        }

    }
}
