package app.connection;

import android.os.RemoteException;

import tasks.CompletionSource;

public abstract class RemoteCall<A extends com.google.android.gms.common.api.a_2.b_2, ResultT>
{
    /**
     * Runs against a client and settles the completion source. May throw RemoteException.
     */
    public abstract void execute(com.google.android.gms.common.api.a_2.f_2 client, CompletionSource completionSource) throws RemoteException;
}
