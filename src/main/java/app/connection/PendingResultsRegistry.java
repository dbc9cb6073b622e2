/*
 * Tracks outstanding pending results and task sources, each with a flag, so that cancelAll can
 * fail them together. Both maps hold their keys weakly, so collected results drop out without
 * explicit removal.
 */
package app.connection;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultsRegistry
{
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

    public final void cancelAll(boolean apiAvailable, Status status)
    {
        Map<?, Boolean> copyResults;
        Map<?, Boolean> copyTasks;

        // Iterating a synchronized map needs its lock, so each map is copied under it and failed
        // afterwards; failure callbacks, such as TaskRemovalListener, can then remove entries
        // without disturbing the loop.
        synchronized (this.pendingResults)
        {
            copyResults = new HashMap<>(this.pendingResults);
        }

        synchronized (this.pendingTasks)
        {
            copyTasks = new HashMap<>(this.pendingTasks);
        }

        for (Map.Entry<?, Boolean> entry : copyResults.entrySet())
        {
            // With apiAvailable true every entry fails, otherwise only the entries flagged true
            // do. For example, {r1: true, r2: false} with apiAvailable false fails r1 only.
            if (apiAvailable || entry.getValue())
            {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }

        for (Map.Entry<?, Boolean> entry : copyTasks.entrySet())
        {
            if (apiAvailable || entry.getValue())
            {
                ((TaskCompletionSource<?>) entry.getKey()).setException(new ApiException(status));
            }
        }
    }
}
