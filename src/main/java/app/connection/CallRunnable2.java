/*
 * Same wrapper shape as CallRunnable, but running it cancels the wrapped ClientHub call instead of
 * finishing it.
 */
package app.connection;

public final class CallRunnable2 implements Runnable
{
    public final ClientHub.ClientCall<?> call;

    public CallRunnable2(ClientHub.ClientCall<?> call)
    {
        this.call = call;
    }

    @Override
    public final void run()
    {
        this.call.cancel();
    }
}
