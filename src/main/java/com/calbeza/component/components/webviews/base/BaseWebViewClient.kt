package com.calbeza.component.components.webviews.base

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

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
     * Starts over, as for a new page.
     */
    open fun init() {
        isLoading = false
        hasMainFrameFailed = false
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
