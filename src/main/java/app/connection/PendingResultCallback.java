/*
 * Callback that receives a BasePendingResult when one is handed over.
 */
package app.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultCallback
{
    void onPendingResult(BasePendingResult<?> result);
}
