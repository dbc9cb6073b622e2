package logging

import android.util.Log

/**
 * Writes the calling class and method to logcat at info level, as a trace of where the code went.
 */
fun logcatInfo() {
    val caller = Throwable().stackTrace.getOrNull(1) ?: return
    Log.i(caller.className.substringAfterLast('.'), caller.methodName)
}
