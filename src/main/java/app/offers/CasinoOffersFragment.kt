/*
 * Shows casino offers in an embedded WebView, hosted as an overlay fragment in dialogContainer,
 * and closes itself by popping its named back-stack entry. A PageTitleWebViewClient is created in
 * onCreate and handed to the base WebView fragment. Title events arrive over EventBus and are
 * queued; in uiReadyToBeUpdated they show or hide the back button, depending on whether the
 * WebView has left the initial URL. The WebView reference lives in a companion field, so every
 * instance shares it. Progress goes to the base only until the first load reaches 100, and that
 * flag survives recreation through the saved-state bundle.
 */
package app.offers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.CasinoInAppOffersBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.members_menu.MembersMenuRedirectEvent
import com.calbeza.component.components.webviews.base.BaseWebViewFragment
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.DrawerInsetsConfig
import com.calbeza.component.utilities.addSiblingViewsFocusabilityBlocker
import errors.ErrorScreenFragment
import webviewevents.WebViewResultSender
import urls.WebUrlResolver
import org.greenrobot.eventbus.Subscribe

internal class CasinoOffersFragment: BaseWebViewFragment<CasinoInAppOffersBinding>() {

    /**
     * URL resolved from the arguments on a fresh start; it is compared with the WebView's current
     * URL to decide whether the back button is visible.
     */
    private var initialUrl: String? = null

    private var client: PageTitleWebViewClient? = null
    private var layoutResId: Int = 0
    /**
     * True until a progress callback reports 100; while it is true, progress reaches the base
     * class.
     */
    private var isFirstProgressLoad = true

    companion object {
        /**
         * WebView held in the companion and read and written through webViewInstance, so all
         * instances of this class see the same reference.
         */
        @SuppressLint("StaticFieldLeak")
        private var webView: WebView? = null
        /**
         * Serves both as the back-stack entry name and as the fragment tag, which lets close() and
         * handleClose() pop exactly this overlay and anything above it.
         */
        val TAG: String = CasinoOffersFragment::class.java.canonicalName ?: ""
        const val SLASH = "/"

        @JvmStatic
        fun onCloseButtonClick(fragment: CasinoOffersFragment, view: View) {
            fragment.close()
        }
    }

    /**
     * Schedules an asynchronous pop of the back stack up to and including the entry named TAG.
     */
    private fun close() { parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE) }

    private fun handleClose(): Boolean {
        val fragmentManager = parentFragmentManager
        // Pops synchronously only once the orchestrator pipeline has completed and then returns
        // true; otherwise it returns false and leaves the stack untouched.
        return if (AppDepComponent.componentDep.orchestratorInterface.hasPipelineCompleted) {
            fragmentManager.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            true
        } else false
    }

    private fun handleRedirectToMembers(s: String) {
        if (s.isNotEmpty()) {
            // Strips only one leading slash, so "/offers/vip" becomes "offers/vip" and "//x"
            // becomes "/x"; an empty string skips the whole block.
            val url = if(s.startsWith(SLASH)) s.substring(1) else s
            MembersMenuRedirectEvent(url, true)
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val webviewClient: PageTitleWebViewClient? get() = client

    override val injectLayout: Int get() = layoutResId

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) =
        CasinoInAppOffersBinding.inflate(inflater, container, false)

    /**
     * Fades on enter, on exit and in both pop directions; TAG is used both as the back-stack name
     * and as the fragment tag.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction) =
        ft.addToBackStack(TAG)
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .add(R.id.dialogContainer, this, TAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The client is built before super.onCreate, so webviewClient is already non-null from
        // then on.
        initInAppBrowserWebViewClient()
        setHasShadedBackground(false)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFocusability()
        // The top bar gets the insets listener only when the FullScreenApp feature flag is
        // enabled.
        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.casinoInAppOffersTopBar,
                DrawerInsetsConfig(true, true, true)
            )
        }
        binding.imageButtonClose.setOnClickListener {
            onCloseButtonClick(this, it)
        }
        binding.imageButtonBack.setOnClickListener {
            onBackKeyPressed()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // restore instance variables
            isFirstProgressLoad =
                savedInstanceState.getBoolean("IS_FIRST_PROGRESS_LOAD")
        } else {
            // initialUrl is resolved only on a fresh start; after a restore it keeps its default
            // null.
            initialUrl = WebUrlResolver.getUrlToLoad(this.argumentsBundle)
        }
    }

    override fun getAnalyticsTag(): String =
        AnalyticsTags.Screens.OFFERS.tag

    override val failToLoadFragmentClass: Class<ErrorScreenFragment>
        get() = ErrorScreenFragment::class.java

    override var webViewInstance: WebView?
        get() = Companion.webView
        set(webView) { Companion.webView = webView }

    override val webViewContainer: FrameLayout get() = binding.webviewLayout.webviewContainer

    /**
     * Returns null while the fragment is not visible, so no progress bar is exposed at that time.
     */
    override fun getWebViewProgressBar(): ProgressBar? = if (isVisible) binding.webviewLayout.webviewProgressBar else null

    override fun setSystemUIVisibility(flags: Int) {
        // nothing to do
    }

    override fun handleWebViewFinishEventMessage(result: WebViewResultSender<*>?) {
        // handleClose runs first, whatever the result; a null result or an unmatched value leaves
        // only its effect.
        handleClose()

        when (result?.getWebViewResult()) {
            WebViewResult.REDIRECT_TO_MEMBERS -> {
                result.getWebResultUrl()?.let {
                    handleRedirectToMembers(it)
                }
            }
            // Uses the asynchronous pop, whether or not handleClose has already popped.
            WebViewResult.CASINO_OFFERS_CLOSE -> close()
            else -> {}
        }
    }

    /**
     * The base gets the back key first; if it does not consume it, the overlay closes and the key
     * is reported as handled.
     */
    override fun onBackKeyPressed(): Boolean =
        super.onBackKeyPressed() || run {
            close()
            true
        }

    /**
     * Example: 40 and 100 are forwarded, and the 100 clears the flag; a later page load reporting
     * 20 is dropped.
     */
    override fun onProgressChanged(progress: Int) {
        if (isFirstProgressLoad) {
            super.onProgressChanged(progress)
            if (progress == 100) isFirstProgressLoad = false
        }
    }

    @Subscribe
    fun onEventMessage(event: TitleUpdateEvent) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated(uiEventMessage: UIEvent) {
        if (uiEventMessage.uiEventType == UIEventMessageType.ON_WEBVIEW_PAGE_TITLE_UPDATED) {
            // The back button is hidden while the WebView shows the initial URL and appears once
            // it has navigated elsewhere, for example after a link is followed.
            binding?.imageButtonBack?.visibility = if (webViewInstance?.url == initialUrl) View.INVISIBLE else View.VISIBLE
        }
        super.uiReadyToBeUpdated(uiEventMessage)
    }

    fun initInAppBrowserWebViewClient() {
        client = PageTitleWebViewClient().apply { init() }
    }

    private fun initFocusability() {
        // Casts the root's parent to View, so the root must already have a parent at this point;
        // the focus blocker is tied to this fragment's lifecycle.
        lifecycle.addSiblingViewsFocusabilityBlocker(binding.root.parent as View)
        // Only the front fragment takes focus, so an overlay lying beneath another one does not
        // steal it.
        if (isFrontFragment) {
            binding.imageButtonClose.requestFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onViewStateRestored reads.
        outState.putBoolean("IS_FIRST_PROGRESS_LOAD", isFirstProgressLoad)
        loadFromHistory = true
        super.onSaveInstanceState(outState)
    }
}
