package com.calbeza.component.components.webviews.base

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import urlplugins.UrlPlugin

/**
 * The web view client of the web view screens: keeps page loads inside the web view and records
 * whether the page is loading and whether its main frame failed, which the screen reads.
 */
open class BaseWebViewClient : WebViewClient() {

    var isLoading: Boolean = false
        private set

    var hasMainFrameFailed: Boolean = false
        private set

    /**
     * The plugins asked, in order, about a URL the page navigates to; the first that handles it
     * keeps the web view from loading it.
     */
    open val overrideUrlPluginList: List<UrlPlugin>
        get() = emptyList()

    /**
     * The plugins asked, in order, about a page the web view requests (main frame); one that
     * handles it leaves the web view an empty page instead.
     */
    open val webInterceptUrlRequestPluginList: List<UrlPlugin>
        get() = emptyList()

    /**
     * Starts over, as for a new page.
     */
    open fun init() {
        isLoading = false
        hasMainFrameFailed = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return overrideUrlPluginList.any { it.handleUrl(view, url) }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        if (request.isForMainFrame && webInterceptUrlRequestPluginList.any { it.handleUrl(view, url) }) {
            return WebResourceResponse("text/html", "utf-8", null)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        isLoading = true
        hasMainFrameFailed = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        isLoading = false
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            hasMainFrameFailed = true
        }
        super.onReceivedError(view, request, error)
    }
}
