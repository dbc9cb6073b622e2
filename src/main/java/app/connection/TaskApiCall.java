/*
 * Base for calls that report through a TaskCompletionSource: run invokes doExecute and turns each
 * failure into a task exception.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends ApiCallBase
{
    public final TaskCompletionSource<T> completionSource;

    public TaskApiCall(TaskCompletionSource completionSource)
    {
        super(4);
        this.completionSource = completionSource;
    }

    @Override
    public final void onFailure(@NonNull Status status)
    {
        ApiException e = new ApiException(status);
        completionSource.setException(e);
    }

    @Override
    public final void onException(@NonNull RuntimeException e)
    {
        completionSource.setException(e);
    }

    @Override
    public final void run(ClientHub.ClientCall<?> call) throws DeadObjectException
    {
        try
        {
            doExecute(call);
        }
        catch (DeadObjectException e)
        {
            // DeadObjectException has to be caught before its RemoteException superclass. It fails
            // the task and is rethrown so the caller can react to the lost connection.
            onFailure(ExceptionMapper.toStatus(e));
            throw e;
        }
        catch (RemoteException e)
        {
            // Other remote errors, like runtime exceptions, only fail this task and are not passed
            // on.
            onFailure(ExceptionMapper.toStatus(e));
        }
        catch (RuntimeException e)
        {
            onException(e);
        }
    }

    public abstract void doExecute(ClientHub.ClientCall<?> call) throws RemoteException;
}
