/*
 * Connection callbacks plus a failure hook that also receives the failing API and a
 * caller-supplied flag.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener extends com.google.android.gms.common.api.internal.ConnectionCallbacks
{
    void onConnectionFailed(ConnectionResult result, com.google.android.gms.common.api.Api<?> apiToCheck, boolean reportError);
}
