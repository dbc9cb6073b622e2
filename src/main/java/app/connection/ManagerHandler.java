/*
 * Handler on the controller's looper that runs deferred ConnectionAction messages and rethrows
 * posted runtime exceptions on its own thread.
 */
package app.connection;

import android.os.Looper;
import android.os.Message;

import handler.LooperHandler;

public final class ManagerHandler extends LooperHandler
{
    public final ConnectionController manager;

    public ManagerHandler(ConnectionController manager, Looper looper)
    {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1:
                ConnectionAction task = (ConnectionAction) message.obj;
                ConnectionController connectionController = this.manager;
                // Fails fast with NullPointerException when the message carries no action.
                task.getClass();
                connectionController.lock.lock();

                try
                {
                    // Compared by identity, so an action posted for a state that has since been
                    // replaced is dropped.
                    if (connectionController.state == task.state)
                    {
                        task.execute();
                    }
                }
                finally
                {
                    connectionController.lock.unlock();
                }
                break;

            case 2:
                // Rethrowing here raises the error on the looper thread, not where it was posted;
                // other message codes are ignored.
                throw (RuntimeException) message.obj;
            default:
        }
    }
}
