package com.calbeza.component.utilities

/**
 * Reads a "key=value&key=value" parameter string. Keys are kept in lower case, so they are looked
 * up in lower case; a key without a value reads as an empty string and a missing key as null.
 */
class ParamParser(paramString: String) {

    private val params: Map<String, String> = paramString.split("&")
        .filter { it.isNotEmpty() }
        .associate { param ->
            val separator = param.indexOf('=')
            if (separator < 0) param.lowercase() to ""
            else param.substring(0, separator).lowercase() to param.substring(separator + 1)
        }

    fun getParamVal(key: String): String? = params[key]
}
