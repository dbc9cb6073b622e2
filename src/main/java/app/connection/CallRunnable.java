/*
 * Wraps a ClientHub call so that its finish step can be handed to an executor or handler and run
 * later.
 */
package app.connection;

public final class CallRunnable implements Runnable
{
    public final ClientHub.ClientCall<?> call;

    public CallRunnable(ClientHub.ClientCall<?> call)
    {
        this.call = call;
    }

    @Override
    public final void run()
    {
        this.call.finish();
    }
}
