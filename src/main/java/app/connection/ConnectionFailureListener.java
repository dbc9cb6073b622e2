package app.connection;

import common.ConnectionFailure;

/**
 * Adds failure reporting, including the failing api, to the base callback interface.
 */
public interface ConnectionFailureListener extends com.google.android.gms.common.api.d_2.a_2
{
    void onConnectionFailed(ConnectionFailure result, com.google.android.gms.common.api.a_2<?> apiToCheck, boolean reportError);
}
