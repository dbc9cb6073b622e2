package com.calbeza.component.utilities

import android.net.Uri

/**
 * Reading the parts of a URL given as text.
 */
object UrlUtils {

    @JvmStatic
    fun asUrlString(url: String?): UrlString = UrlString(url)

    /**
     * A URL as text; its query parameters are read by name.
     */
    class UrlString(private val url: String?) {

        /**
         * The decoded value of the first query parameter of that name, or null when the URL has
         * none (or is not a hierarchical URL).
         */
        fun getParamVal(name: String): String? {
            val uri = url?.let { Uri.parse(it) } ?: return null
            return if (uri.isHierarchical) uri.getQueryParameter(name) else null
        }
    }
}
