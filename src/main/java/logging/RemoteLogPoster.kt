/*
 * Posts a LogData as JSON to the logging URL through a shared command object. Gson is set to skip
 * consoleStacktrace. Together with the @Transient consoleExtraFields, this keeps the console-only
 * values out of the posted body.
 */
package logging

import com.calbeza.net.api.CommandProvider
import com.calbeza.net.api.ICommand
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import urls.LogUrlProvider

class RemoteLogPoster(private val logUrlProvider: LogUrlProvider) {
    private var command: ICommand = CommandProvider.getCmd()

    fun log(logData: LogData) {
        val builder = GsonBuilder()
        val exclusion = ConsoleStacktraceExclusion()
        // Registers the exclusion for both serialization and deserialization
        builder.setExclusionStrategies(exclusion)
        val gson = builder.create()
        val json = gson.toJson(logData)

        command.execPostJson(logUrlProvider.getMonocleLoggingUrl(), json)
    }

    class ConsoleStacktraceExclusion : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // Matches by field name on LogData only, so renaming that property would let the
            // stacktrace into the JSON.
            return (f.declaringClass == LogData::class.java) && (f.name == "consoleStacktrace")
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }
}
