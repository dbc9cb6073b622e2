/*
 * Task call that hands the work to a RemoteCall, with the ClientHub call's client, and completes
 * its TaskCompletionSource when that work fails. addToPending records the source in the registry
 * with the caller's flag and removes it again when the task completes, so
 * PendingResultsRegistry.cancelAll reaches only tasks that are still open.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import feature.FeatureRequirement;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class TaskApiCallImpl<ResultT> extends ApiCallBase
{
    public final RemoteCall<com.google.android.gms.common.api.Api.AnyClient, ResultT> executor;
    public final TaskCompletionSource<ResultT> taskCompletionSource;
    public final FeatureRequirement featureRequirement;

    public TaskApiCallImpl(int callType, RemoteCall<com.google.android.gms.common.api.Api.AnyClient, ResultT> executor, TaskCompletionSource<ResultT> taskCompletionSource, FeatureRequirement featureRequirement)
    {
        super(callType);
        this.taskCompletionSource = taskCompletionSource;
        this.executor = executor;
        this.featureRequirement = featureRequirement;
    }

    @Override
    public final void onFailure(@NonNull Status status)
    {
        // Throws NullPointerException when no feature requirement was given, before any exception
        // is set.
        featureRequirement.getClass();
        // A status with a non-null e becomes a ResolvableApiException, and any other status an
        // ApiException.
        ApiException apiException = status.e != null ? new ResolvableApiException(status) : new ApiException(status);
        this.taskCompletionSource.setException(apiException);
    }

    @Override
    public final void onException(@NonNull RuntimeException e)
    {
        taskCompletionSource.setException(e);
    }

    @Override
    public final void run(ClientHub.ClientCall<?> call) throws DeadObjectException
    {
        try
        {
            this.executor.execute(call.client, this.taskCompletionSource);
        }
        catch (DeadObjectException e)
        {
            // Unlike TaskApiCall, a dead remote object is rethrown without failing the task, which
            // stays open for the caller to handle.
            throw e;
        }
        catch (RemoteException e)
        {
            onFailure(ExceptionMapper.toStatus(e));
        }
        catch (RuntimeException e)
        {
            onException(e);
        }
    }

    @Override
    public final void addToPending(@NonNull PendingResultsRegistry registry, boolean enqueue)
    {
        Map<TaskCompletionSource<?>, Boolean> tasks = registry.pendingTasks;
        Boolean enqueueObj = enqueue;
        TaskCompletionSource<ResultT> task = this.taskCompletionSource;
        tasks.put(task, enqueueObj);
        // The removal listener keeps the registry from holding finished tasks until garbage
        // collection.
        task.task.addListener(new TaskRemovalListener(registry, task));
    }

    @Override
    public final void cleanup(ClientHub.ClientCall call)
    {
        this.executor.getClass();
    }
}
