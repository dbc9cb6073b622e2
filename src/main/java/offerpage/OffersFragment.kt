package offerpage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.WebviewScreenBinding
import com.calbeza.component.ViewIds
import com.calbeza.component.components.webviews.base.BaseWebViewFragment

/**
 * The offers tab of the home screen: the offers page its params name (OfferParams), in a web view
 * in the home screen's child container. Asked again with new params, it loads their page in the
 * web view it has.
 */
class OffersFragment : BaseWebViewFragment<WebviewScreenBinding>() {

    companion object {
        val TAG: String = OffersFragment::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): WebviewScreenBinding =
        WebviewScreenBinding.inflate(inflater, container, false)

    override val webViewContainer: FrameLayout
        get() = binding.webviewContainer

    override fun getWebViewProgressBar(): ProgressBar? = binding.webviewProgressBar

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.replace(ViewIds.homeScreenChildContainer, this, TAG)

    fun loadUrl(offerParams: OfferParams?) {
        preloadChangeUrl(offerParams?.asParameterBundle)
    }
}
