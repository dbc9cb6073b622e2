package util

/**
 * Builds the URL-encoded parameter string of a log entry: its message, stack trace and extra
 * fields.
 */
interface ParamsBuilder {
    fun build(message: String, stacktrace: String?, extras: Map<String, String>?): String
}
