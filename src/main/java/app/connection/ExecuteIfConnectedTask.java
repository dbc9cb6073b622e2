/*
 * Deferred task that starts connecting only if the owner still exists and is still marked as
 * connecting when the task runs.
 */
package app.connection;

import java.lang.ref.WeakReference;

public final class ExecuteIfConnectedTask extends SafeTask
{
    /**
     * Held weakly so a pending task doesn't keep the owner reachable; once the owner is collected,
     * execute does nothing.
     */
    public final WeakReference<ApiClientOwner> managerRef;

    public ExecuteIfConnectedTask(ApiClientOwner manager)
    {
        this.managerRef = new WeakReference<>(manager);
    }

    @Override
    public final void execute()
    {
        ApiClientOwner manager = managerRef.get();
        if (manager == null)
        {
            return;
        }
        manager.lock.lock();
        try
        {
            // Checked again under the owner's lock because connecting can change between
            // scheduling and running.
            if (manager.connecting)
            {
                manager.helper.connected = true;
                manager.controller.connect();
            }
        }
        finally
        {
            manager.lock.unlock();
        }
    }
}
