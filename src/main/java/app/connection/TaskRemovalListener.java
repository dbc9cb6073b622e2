/*
 * Completion listener that removes its task source from the registry's pendingTasks whatever the
 * outcome, so cancelAll no longer sees finished tasks; TaskApiCallImpl attaches one for each
 * source it records.
 */
package app.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

public final class TaskRemovalListener implements OnCompleteListener
{
    public final PendingResultsRegistry registry;
    public final TaskCompletionSource task;

    public TaskRemovalListener(PendingResultsRegistry registry, TaskCompletionSource task)
    {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public final void onComplete(@NonNull Task prev)
    {
        registry.pendingTasks.remove(this.task);
    }
}
