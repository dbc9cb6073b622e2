package urlplugins

import android.webkit.WebView

/**
 * A rule a web view client applies to the URLs its page opens or requests.
 */
interface UrlPlugin {

    /**
     * True when the plugin has dealt with the URL, so the web view does not load it itself.
     */
    fun handleUrl(view: WebView, url: String): Boolean
}
