package app.connection;

import androidx.annotation.NonNull;

import tasks.CompletionListener;
import tasks.CompletionSource;
import tasks.PendingPaymentTask;

public final class TaskRemovalListener implements CompletionListener
{
    public final PendingResultsRegistry registry;
    public final CompletionSource task;

    public TaskRemovalListener(PendingResultsRegistry registry, CompletionSource task)
    {
        this.registry = registry;
        this.task = task;
    }

    /**
     * Drops the completed task so cancelAll no longer sees it. Removing an absent key is harmless.
     */
    @Override
    public final void onComplete(@NonNull PendingPaymentTask prev)
    {
        registry.pendingTasks.remove(this.task);
    }
}
