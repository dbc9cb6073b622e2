package webviewbase

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ui.binding.WebviewScreenBinding
import com.calbeza.component.components.webviews.base.BaseWebViewFragment as WebViewScreenFragment

/**
 * A web view screen on the webview_screen layout: the page fills webviewContainer, with the
 * progress bar over it.
 */
abstract class BaseWebViewFragment : WebViewScreenFragment<WebviewScreenBinding>() {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): WebviewScreenBinding =
        WebviewScreenBinding.inflate(inflater, container, false)

    override val webViewContainer: FrameLayout
        get() = binding.webviewContainer

    override fun getWebViewProgressBar(): ProgressBar? = binding.webviewProgressBar
}
