package com.calbeza.orchestrator.logging

import com.calbeza.logging.Log
import com.calbeza.logging.LogLevel
import logconfig.LogConfiguration
import logging.LogData
import logging.RemoteLogPoster

/**
 * The app's logger: entries go to logcat; an uncaught exception's log data is also posted to the
 * remote log given by the configuration. Once initialised it also takes the entries of the static
 * com.calbeza.logging.Log.
 */
class Logger(private val logConfiguration: LogConfiguration?) : Log.Writer {

    val loggerLib = Log()

    fun init() {
        Log.setWriter(this)
    }

    fun log(logLevel: LogLevel, message: String?, throwable: Throwable?) {
        log(logLevel, message, throwable, null)
    }

    override fun log(logLevel: LogLevel, message: String?, throwable: Throwable?, extras: Map<String, String>?) {
        val text = if (extras.isNullOrEmpty()) message else "$message $extras"
        Log.logcat(logLevel, text, throwable)
    }

    /**
     * Without a configuration there is no remote log to post to.
     */
    fun logUncaughtException(logData: LogData) {
        logConfiguration?.let { RemoteLogPoster(it).log(logData) }
    }

    enum class ExtraParam {
        reason,
        className
    }

    companion object {
        @JvmStatic
        fun createExtraParam(extraParam: ExtraParam, value: String): MutableMap<String, String> =
            hashMapOf(extraParam.name to value)

        /**
         * A plain logcat line, for the HTTP log of the network library.
         */
        @JvmStatic
        fun log(message: String) {
            Log.logcat(LogLevel.DEBUG, message, null)
        }
    }
}
