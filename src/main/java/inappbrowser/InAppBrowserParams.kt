package inappbrowser

import android.os.Bundle
import androidx.core.os.bundleOf
import urls.WebUrlResolver

/**
 * The page the in-app browser opens: its URL, and the browser fragment's arguments for it.
 */
data class InAppBrowserParams(val url: String?) {

    val parameterBundle: Bundle
        get() = bundleOf(WebUrlResolver.URL_KEY to url)
}
