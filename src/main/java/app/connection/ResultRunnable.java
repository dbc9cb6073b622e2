package app.connection;

import common.ConnectionFailure;

/**
 * When run, delivers the stored failure to the call on whichever thread runs it.
 */
public final class ResultRunnable implements Runnable
{
    public final ClientHub.ClientCall<?> call;
    public final ConnectionFailure result;

    public ResultRunnable(ClientHub.ClientCall<?> call, ConnectionFailure result)
    {
        this.call = call;
        this.result = result;
    }

    @Override
    public final void run()
    {
        this.call.onFailure(this.result);
    }
}
