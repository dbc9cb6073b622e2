package com.calbeza.logging.builder

import android.net.Uri
import constants.ClientConstantsSource
import util.ParamsBuilder

/**
 * The parameter string of a log entry: message, stack trace, extra fields, then the client
 * constants of the source, each URL-encoded as name=value and joined with '&'.
 */
class ParametersBuilder(private val clientConstantsSource: ClientConstantsSource) : ParamsBuilder {

    override fun build(message: String, stacktrace: String?, extras: Map<String, String>?): String {
        val builder = Uri.Builder()
        builder.appendQueryParameter("message", message)
        stacktrace?.let { builder.appendQueryParameter("stacktrace", it) }
        extras?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        clientConstantsSource.getConstants().forEach { (key, value) -> builder.appendQueryParameter(key, value ?: "") }
        return builder.build().encodedQuery ?: ""
    }
}
