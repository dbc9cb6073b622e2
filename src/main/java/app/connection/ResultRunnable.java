/*
 * Carries a connection failure to a ClientHub call: running it passes the stored result to the
 * call's onFailure, so the failure can be posted to another thread.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ResultRunnable implements Runnable
{
    public final ClientHub.ClientCall<?> call;
    public final ConnectionResult result;

    public ResultRunnable(ClientHub.ClientCall<?> call, ConnectionResult result)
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
