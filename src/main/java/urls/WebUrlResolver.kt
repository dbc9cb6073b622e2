package urls

import android.os.Bundle

/**
 * The page a web view screen loads: the URL its arguments carry under URL_KEY.
 */
object WebUrlResolver {

    const val URL_KEY = "WEB_VIEW_URL"

    @JvmStatic
    fun getUrlToLoad(arguments: Bundle?): String? = arguments?.getString(URL_KEY)
}
