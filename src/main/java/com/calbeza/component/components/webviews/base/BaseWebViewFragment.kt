package com.calbeza.component.components.webviews.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.interfaces.UiEventReceiver
import errors.ErrorChildScreen
import org.greenrobot.eventbus.Subscribe
import urls.WebUrlResolver
import webviewevents.WebViewResultSender

/**
 * A screen that shows a web page: the page named by the arguments (WebUrlResolver) loads in a
 * WebView put in webViewContainer. Subclasses may keep the WebView beyond one fragment (they hold
 * webViewInstance), give it their client, a JavaScript interface and settings, and hear how the
 * page finished (handleWebViewFinishEventMessage).
 */
abstract class BaseWebViewFragment<B : ViewBinding> : BaseBindingFragment<B>(), UiEventReceiver {

    /**
     * The WebView shown; kept by this fragment unless a subclass keeps it elsewhere.
     */
    open var webViewInstance: WebView?
        get() = ownedWebView
        set(value) {
            ownedWebView = value
        }

    private var ownedWebView: WebView? = null

    /**
     * The client given to a new WebView; null leaves the WebView's own.
     */
    open val webviewClient: BaseWebViewClient?
        get() = null

    /**
     * The arguments the page URL is read from.
     */
    open val argumentsBundle: Bundle?
        get() = arguments

    abstract val webViewContainer: FrameLayout

    /**
     * When true the screen keeps its shaded background behind the page.
     */
    var hasShadedBackground: Boolean = true
        @JvmName("changeHasShadedBackground") set

    fun setHasShadedBackground(hasShadedBackground: Boolean) {
        this.hasShadedBackground = hasShadedBackground
    }

    /**
     * A layout inflated into webViewContainer under the page; 0 adds none.
     */
    open val injectLayout: Int
        get() = 0

    /**
     * Whether this screen is the front one of its fragment manager.
     */
    val isFrontFragment: Boolean
        get() = presentationLayer?.isFrontFragment(parentFragmentManager, this) ?: false

    /**
     * When set before onSaveInstanceState, the page's history is saved with the screen's state,
     * and a WebView made again from that state restores it instead of loading the URL anew.
     */
    var loadFromHistory: Boolean = false

    /**
     * The system UI flags of the app's normal screens.
     */
    open val appStandardScreenMode: Int
        get() = View.SYSTEM_UI_FLAG_VISIBLE

    @Suppress("DEPRECATION")
    var systemUIVisibility: Int
        get() = activity?.window?.decorView?.systemUiVisibility ?: appStandardScreenMode
        @JvmName("changeSystemUIVisibility") set(flags) = setSystemUIVisibility(flags)

    @Suppress("DEPRECATION")
    open fun setSystemUIVisibility(flags: Int) {
        activity?.window?.decorView?.systemUiVisibility = flags
    }

    protected val webViewSettingsFactory: WebViewSettingsFactory = WebViewSettingsFactory

    /**
     * The screen shown in childErrorContainer when the page cannot be loaded; null shows none.
     */
    open val failToLoadFragmentClass: Class<out ErrorChildScreen>?
        get() = null

    open fun getWebViewProgressBar(): ProgressBar? = null

    /**
     * A web view screen finished (WebViewResultSender).
     */
    open fun handleWebViewFinishEventMessage(webViewResultSender: WebViewResultSender<*>?) {
    }

    /**
     * Shows the load progress; at 100 the bar goes and a failed page shows the fail-to-load screen.
     */
    open fun onProgressChanged(progress: Int) {
        getWebViewProgressBar()?.apply {
            this.progress = progress
            visibility = if (progress < 100) View.VISIBLE else View.GONE
        }
        if (progress >= 100 && webviewClient?.hasMainFrameFailed == true) {
            presentationLayer?.showChildFailToLoad(failToLoadFragmentClass, childFragmentManager)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun createWebViewInstance(): WebView {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webviewClient?.let { webView.webViewClient = it }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                this@BaseWebViewFragment.onProgressChanged(newProgress)
            }
        }
        createJavaScriptInterfaceInstance()?.let { webView.addJavascriptInterface(it, JS_INTERFACE_NAME) }
        return webView
    }

    /**
     * The object the page reaches as JS_INTERFACE_NAME; null adds none.
     */
    open fun createJavaScriptInterfaceInstance(): Any? = null

    open fun getPreloadFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction = fragmentTransaction

    open fun getShowPreloadedFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction = fragmentTransaction

    open fun isDisplayed(): Boolean = true

    fun evaluateJavascript(script: String) {
        webViewInstance?.evaluateJavascript(script, null)
    }

    /**
     * Loads the page the new arguments name into the WebView already there.
     */
    fun preloadChangeUrl(arguments: Bundle?) {
        WebUrlResolver.getUrlToLoad(arguments)?.let { url -> webViewInstance?.loadUrl(url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val webView = webViewInstance ?: createWebViewInstance().also { newWebView ->
            webViewInstance = newWebView
            if (savedInstanceState?.getBundle(WEB_VIEW_STATE_KEY)?.let { newWebView.restoreState(it) } == null) {
                WebUrlResolver.getUrlToLoad(argumentsBundle)?.let { url -> newWebView.loadUrl(url) }
            }
        }
        if (injectLayout != 0) {
            inflater.inflate(injectLayout, webViewContainer, true)
        }
        (webView.parent as? ViewGroup)?.removeView(webView)
        webViewContainer.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (loadFromHistory) {
            webViewInstance?.let { webView -> outState.putBundle(WEB_VIEW_STATE_KEY, Bundle().also { webView.saveState(it) }) }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The WebView may outlive this view (a subclass may keep it), so it only leaves the
        // container.
        webViewInstance?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A WebView kept by this fragment ends with it.
        ownedWebView?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        ownedWebView = null
        super.onDestroy()
    }

    /**
     * Back goes back in the page's history first.
     */
    override fun onBackKeyPressed(): Boolean {
        val webView = webViewInstance
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onBackKeyPressed()
    }

    @Subscribe
    fun onEventMessage(event: WebViewResultSender<*>) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated(uiEvent: UIEvent) {
        if (uiEvent is WebViewResultSender<*>) {
            handleWebViewFinishEventMessage(uiEvent)
        }
        super.uiReadyToBeUpdated(uiEvent)
    }

    /**
     * The settings shared by the web view screens.
     */
    object WebViewSettingsFactory {
        fun setAccept3dPartyCookies(webView: WebView, accept: Boolean) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept)
        }
    }

    companion object {
        const val JS_INTERFACE_NAME = "GamePlayHost"
        private const val WEB_VIEW_STATE_KEY = "WEB_VIEW_STATE"
    }
}
