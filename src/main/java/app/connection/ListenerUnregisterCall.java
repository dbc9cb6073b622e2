/*
 * Task call that unregisters by removing the entry stored under listenerHolder from the call's
 * responses, and completes the task with false when no entry was there. It takes no part in
 * pending-result tracking, since addToPending does nothing.
 */
package app.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerUnregisterCall extends TaskApiCall<Boolean> {
    public final ListenerKey<?> listenerHolder;

    public ListenerUnregisterCall(ListenerKey<?> listenerHolder, TaskCompletionSource<Boolean> completionSource) {
        super(completionSource);
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void doExecute(ClientHub.ClientCall<?> call) {
        // remove looks up the entry and drops it in one step.
        if ((ApiResponse) call.responses.remove(this.listenerHolder) != null) {
            throw null;
        }
        this.completionSource.setResult(Boolean.FALSE);
    }

    @Override
    public final void addToPending(@NonNull PendingResultsRegistry registry, boolean enqueue) {
    }

    @Override
    public final void cleanup(ClientHub.ClientCall call) {
        if ((ApiResponse) call.responses.get(this.listenerHolder) != null) {
            throw null;
        }
    }
}
