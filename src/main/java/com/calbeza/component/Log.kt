/*
 * Process-wide logging facade that forwards to whichever Logger was passed to setLogger. Until one
 * is set, or after null is set, log calls do nothing. Extra parameters are copied into a new
 * mutable map before they are handed on.
 */
package com.calbeza.component

import com.calbeza.component.enums.LogLevel
import com.calbeza.component.interfaces.Logger

object Log {
    private var logger: Logger? = null

    fun log(
        logLevel: LogLevel,
        message: String,
        exception: Throwable?
    ) {
        log(logLevel, message, exception, null)
    }

    fun log(
        logLevel: LogLevel,
        message: String,
        exception: Throwable?,
        extraParams: Map<String, String>?
    ) {
        // toMutableMap gives the logger its own copy, so changes it makes never reach the caller's
        // map.
        logger?.log(logLevel, message, exception, extraParams?.toMutableMap())
    }

    /**
     * Builds a one-entry map keyed by the constant's name, e.g. URL with "x" gives {"URL": "x"}.
     */
    fun createExtraParam(extraParam: ExtraParam, value: String): MutableMap<String, String> {
        val extraParams = hashMapOf<String, String>()
        extraParams[extraParam.name] = value
        return extraParams
    }

    fun setLogger(loggerInt: Logger?) {
        logger = loggerInt
    }

    enum class ExtraParam {
        STATUS_CODE,
        STATUS_MESSAGE,
        URL,
        JSON_MESSAGE,
        CODE,
        REASON,
        CONNECTION_ID,
        DATA,
        CLASS_NAME,
        ERROR_CODE,
        DESCRIPTION
    }
}
