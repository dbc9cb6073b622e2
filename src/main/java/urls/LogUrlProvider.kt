package urls

/**
 * Where the remote log entries are posted.
 */
interface LogUrlProvider {
    fun getMonocleLoggingUrl(): String
}
