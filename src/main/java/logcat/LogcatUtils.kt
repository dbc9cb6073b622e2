package logcat

import android.util.Log

/**
 * Logcat helpers for tracing where a call came from.
 */
object LogcatUtils {

    private const val TAG = "LogcatUtils"

    /**
     * Writes the stack of the calling thread to logcat when enabled.
     */
    @JvmStatic
    fun logcatStackTrace(enabled: Boolean) {
        if (enabled) {
            Log.d(TAG, Log.getStackTraceString(Throwable()))
        }
    }
}
