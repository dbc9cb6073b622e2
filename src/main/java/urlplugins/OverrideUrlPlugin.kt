package urlplugins

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * Links that are not web pages (tel:, mailto:, the app's own scheme, store links) open in the app
 * the system has for them, not in the web view.
 */
class OverrideUrlPlugin : UrlPlugin {

    override fun handleUrl(view: WebView, url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        if (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)) {
            return false
        }
        return try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            // Nothing can open it: the link is dropped.
            true
        }
    }
}
