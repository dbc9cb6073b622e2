package urlplugins

import android.net.Uri
import android.webkit.WebView
import com.calbeza.component.components.members_menu.MembersMenuRedirectEvent

/**
 * Pages of the members site (paths under /members) met in a browser page open as members pages
 * of the app instead.
 */
class InterceptUrlPlugin : UrlPlugin {

    override fun handleUrl(view: WebView, url: String): Boolean {
        val path = Uri.parse(url).path ?: return false
        if (!path.startsWith(MEMBERS_PATH)) {
            return false
        }
        MembersMenuRedirectEvent(url, true)
        return true
    }

    companion object {
        private const val MEMBERS_PATH = "/members/"
    }
}
