/*
 * Operation run against a connected client with a task source; it may throw RemoteException for
 * TaskApiCallImpl to map.
 */
package app.connection;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteCall<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT>
{
    public abstract void execute(com.google.android.gms.common.api.Api.Client client, TaskCompletionSource completionSource) throws RemoteException;
}
