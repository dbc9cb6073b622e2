/*
 * Supplies a WebView client that, each time a page finishes, builds a TitleUpdateEvent carrying
 * the page title, which is empty when the WebView reports none.
 */
package app.offers

import android.webkit.WebView
import com.calbeza.component.components.webviews.base.BaseWebViewClient
import com.calbeza.component.uiEvents.UIEventMessageType
import urlplugins.InterceptUrlPlugin
import urlplugins.OverrideUrlPlugin
import urlplugins.UrlPlugin

class PageTitleWebViewClient : BaseWebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        TitleUpdateEvent(
            UIEventMessageType.ON_WEBVIEW_PAGE_TITLE_UPDATED,
            view.title ?: "",
        )
    }

    /**
     * A new list is created on every access, and InterceptUrlPlugin appears in both lists.
     */
    override val overrideUrlPluginList: List<UrlPlugin>
        get() = arrayListOf<UrlPlugin>(
            OverrideUrlPlugin(),
            InterceptUrlPlugin(),
        )
    override val webInterceptUrlRequestPluginList: List<UrlPlugin>
        get() = arrayListOf(InterceptUrlPlugin())
}
