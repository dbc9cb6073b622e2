/*
 * Hosts an in-app browser WebView as an overlay in dialogContainer, and its toolbar title follows
 * the loaded page's title. The PageTitleWebViewClient built in onCreate is exposed to the base
 * fragment. Title events from EventBus are queued and then written into the title TextView in
 * uiReadyToBeUpdated. A finish message first tries to pop the overlay and may then redirect to the
 * members menu. The WebView reference sits in a companion field shared by every instance, and the
 * first-load progress flag is saved and restored across recreation.
 */
package app.offers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.InAppBrowserBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.members_menu.MembersMenuRedirectEvent
import com.calbeza.component.components.webviews.base.BaseWebViewFragment
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.addSiblingViewsFocusabilityBlocker
import errors.ErrorScreenFragment
import webviewevents.WebViewResultSender
import org.greenrobot.eventbus.Subscribe

internal class InAppBrowserFragment: BaseWebViewFragment<InAppBrowserBinding>() {

    private var client: PageTitleWebViewClient? = null
    /**
     * True until a progress callback reports 100; only then does progress stop reaching the base.
     */
    private var isFirstProgressLoad = true

    companion object {
        /**
         * WebView held in the companion behind webViewInstance and shared by all instances of this
         * class.
         */
        @SuppressLint("StaticFieldLeak")
        private var webView: WebView? = null
        val TAG: String = InAppBrowserFragment::class.java.canonicalName ?: ""
        const val SLASH = "/"

        @JvmStatic
        fun onCloseButtonClick(fragment: InAppBrowserFragment, view: View) {
            fragment.close()
        }
    }

    /**
     * Asynchronous pop of everything up to and including the entry named TAG.
     */
    private fun close() { parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE) }

    /**
     * Pops synchronously only after the orchestrator pipeline has completed; otherwise it returns
     * false and leaves the stack as it is.
     */
    private fun handleClose() =
        if (AppDepComponent.componentDep.orchestratorInterface.hasPipelineCompleted) {
            parentFragmentManager.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            true
        } else false

    private fun handleRedirectToMembers(s: String?) {
        // Null or empty input does nothing; one leading slash is dropped, so "/account" becomes
        // "account".
        if (!s.isNullOrEmpty()) {
            val url = if(s.startsWith(SLASH)) s.substring(1) else s
            MembersMenuRedirectEvent(url, true)
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val webviewClient: PageTitleWebViewClient? get() = client

    override val injectLayout: Int get() = 0
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) =
        InAppBrowserBinding.inflate(inflater, container, false)

    /**
     * Fades on enter and exit only; the zero pop animations mean that popping runs without
     * animation.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction) =
        ft.addToBackStack(TAG)
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
            .add(R.id.dialogContainer, this, TAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so webviewClient is non-null from then on.
        initInAppBrowserWebViewClient()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageButtonClose.setOnClickListener { onCloseButtonClick(this, it) }

        initFocusability(view)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // restore instance variables
            isFirstProgressLoad =
                savedInstanceState.getBoolean("IS_FIRST_PROGRESS_LOAD")
        }
    }

    override val failToLoadFragmentClass: Class<ErrorScreenFragment>
        get() = ErrorScreenFragment::class.java

    override var webViewInstance: WebView?
        get() = Companion.webView
        set(webView) { Companion.webView = webView }

    override val webViewContainer: FrameLayout get() = binding.webViewLayout.webviewContainer

    override fun handleWebViewFinishEventMessage(result: WebViewResultSender<*>?) {
        handleClose()

        // Only REDIRECT_TO_MEMBERS leads to further handling; a null result skips it after
        // handleClose has already run.
        if (result?.getWebViewResult() == WebViewResult.REDIRECT_TO_MEMBERS) {
            handleRedirectToMembers(result.getWebResultUrl())
        }
    }

    /**
     * The base handles the back key first; when it declines, the overlay closes and the key counts
     * as handled.
     */
    override fun onBackKeyPressed(): Boolean =
        super.onBackKeyPressed() || run {
            close()
            true
        }

    override fun onProgressChanged(progress: Int) {
        if (isFirstProgressLoad) {
            super.onProgressChanged(progress)
            // Example: 50 and then 100 pass through and the flag clears; progress from any later
            // navigation is ignored.
            if (progress == 100) isFirstProgressLoad = false
        }
    }

    @Subscribe
    fun onEventMessage(event: TitleUpdateEvent) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated(uiEventMessage: UIEvent) {
        if (uiEventMessage.uiEventType == UIEventMessageType.ON_WEBVIEW_PAGE_TITLE_UPDATED) {
            // Assumes every ON_WEBVIEW_PAGE_TITLE_UPDATED event is a TitleUpdateEvent; any other
            // class carrying that type would fail the cast.
            updateTitle((uiEventMessage as TitleUpdateEvent).title)
        }
        super.uiReadyToBeUpdated(uiEventMessage)
    }

    private fun updateTitle(title: String?) {
        // A null title clears the text.
        binding.txtViewTitleInAppBrowser.text = title ?: ""
    }

    private fun initInAppBrowserWebViewClient() {
        client = PageTitleWebViewClient().apply { init() }
    }

    private fun initFocusability(view: View) {
        // view.parent is cast to View, so the view must already be attached; blocking focus on
        // sibling views follows this fragment's lifecycle.
        lifecycle.addSiblingViewsFocusabilityBlocker(view.parent as View)
        if (isFrontFragment) {
            binding.imageButtonClose.requestFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onViewStateRestored reads back.
        outState.putBoolean("IS_FIRST_PROGRESS_LOAD", isFirstProgressLoad)
        loadFromHistory = true
        super.onSaveInstanceState(outState)
    }
}
