/*
 * Hosts a game WebView inside a fragment that is either preloaded into a hidden container or shown
 * in the main container. The `displayed` flag is set in onCreateView when the container is
 * mainContainer, and it decides analytics tagging, accessibility, back handling and which close
 * result is sent. EventBus subscriptions queue incoming events, and uiReadyToBeUpdated drains them
 * to close, pause or resume the game by posting JavaScript messages, or to change the prize drop
 * widget and modal. The WebView reference lives in a companion static field shared by every
 * instance. Prize drop behaviour depends on a hardcoded feature flag plus the teltaRaProvider's
 * content data and widgetVisibility.
 */
package com.calbeza.component.components.webviews.gameplay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.prize_drops.PrizeDropsHelper
import com.calbeza.component.components.session_header.SessionHeaderViewModel
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.interfaces.AuthProviderInterface
import com.calbeza.component.interfaces.DisplayTrackable
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventSender
import com.calbeza.component.uiEvents.SimpleUIEvent
import errors.ErrorScreenFragment
import org.greenrobot.eventbus.Subscribe
import events.UIEventSignal
import webviewbase.BaseWebViewFragment
import webviewbase.GamePlayJavaScriptInterface
import webviewbase.JsCallbackBuilder
import webviewevents.WebViewEvent
import webviewevents.WebViewResultSender

class GamePlayWebViewFragment : BaseWebViewFragment(), DisplayTrackable {

    /**
     * Created in onCreate and nulled in onDestroy; the base class reaches it only through
     * webviewClient.
     */
    private var sagalaWebViewClient: SagalaWebViewClient? = null
    /**
     * Set true only in onCreateView for the mainContainer case and never reset here, so a
     * preloaded instance keeps reporting false from isDisplayed.
     */
    private var displayed: Boolean = false
    /**
     * Persisted through onSaveInstanceState so a recreated fragment does not tag the screen a
     * second time.
     */
    private var analyticsScreenTagged: Boolean = false

    /**
     * Read from the arguments in onCreate and mirrored into the companion gameplayDictionary.
     */
    var gameDictionary : GameDictionary? = null
        private set

    /**
     * Reads and writes the companion static webView, so all instances of this fragment share one
     * WebView reference.
     */
    override var webViewInstance: WebView?
        get() = webView
        set(webView) {
            GamePlayWebViewFragment.webView = webView
        }
    override val failToLoadFragmentClass: Class<ErrorScreenFragment>
        get() = ErrorScreenFragment::class.java

    override val webviewClient: SagalaWebViewClient?
        get() = sagalaWebViewClient


    /**
     * onCreate calls this before super.onCreate, so the client already exists when the base
     * onCreate runs.
     */
    fun initSagalaWebviewClient() {
        sagalaWebViewClient = SagalaWebViewClient()
        sagalaWebViewClient?.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSagalaWebviewClient()
        hasShadedBackground = false

        super.onCreate(savedInstanceState)
        arguments?.let {
            gameDictionary = it.getParcelable("GAME_DICTIONARY_KEY")
            gameplayDictionary = gameDictionary
        }
        // Only a restored state carries the flag; a fresh fragment starts untagged.
        if (savedInstanceState != null) {
            analyticsScreenTagged = savedInstanceState.getBoolean(ANALYTICS_TAGGED_KEY, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the instance added to the main container is shown; preloaded instances stay hidden.
        if (container != null && container.id == R.id.mainContainer) {
            // Inactivity alerts stay suppressed while the game is shown; onDestroy turns the
            // suppression off again.
            authProvider.suppressInactivityAlert(true)
            displayed = true
            handleGameShown()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        sagalaWebViewClient = null
        // Runs for preloaded instances too, so the stop message and the unsuppress call are sent
        // even when the fragment was never displayed.
        processChildSupport(UIEventMessageType.CHILDSUPPORT_STOP)
        authProvider.suppressInactivityAlert(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        systemOrientation = 2
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ANALYTICS_TAGGED_KEY, analyticsScreenTagged)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showInGameSessionHeadersAsAppropriate()
        initFocusability(view)
        displayPrizeDropsWidget()
    }

    private fun initFocusability(view: View) {
        // A hidden preloaded game has its whole subtree removed from accessibility, so screen
        // readers cannot reach invisible content.
        val importantForAccessibilityFlag =
            if (isDisplayed()) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        view.importantForAccessibility = importantForAccessibilityFlag
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * All three subscriptions only enqueue; the events are handled later in uiReadyToBeUpdated.
     */
    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: WebViewEvent<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UIEventSignal<*>) {
        addToUIEventQueue(event)
    }

    /**
     * Loops until the queue is empty. Each event also goes to the base uiReadyToBeUpdated(uiEvent)
     * after the local handling, including types matched by the else branch.
     */
    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val it = this.uiEvent
            val uiEvent = it
            when (uiEvent.uiEventType) {
                UIEventMessageType.AUTH_ALERT_WILL_DISPLAY -> {
                    val extras = uiEvent.dataObject
                    // The Bundle is changed in place, so later receivers of the same event see the
                    // game dictionary attached. Data that is not a Bundle is left alone.
                    if (extras is Bundle) {
                        extras.putParcelable("GAME_DICTIONARY_KEY", gameDictionary)
                    }
                    systemUIVisibility = appStandardScreenMode
                    // The result type tells receivers whether the visible game or a preloaded one
                    // is being closed.
                    WebViewResultSender.invoke(
                        if (isDisplayed()) WebViewResult.TMP_GAMECLOSE_DUE_TO_AUTH_ALERT
                        else WebViewResult.TMP_GAMECLOSE_PRELOADED_DUE_TO_AUTH_ALERT
                    )
                }

                UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT -> {
                    // Pops the back stack up to and including the entry named TAG. The preload
                    // transaction adds no back stack entry, so this pop only reaches a shown
                    // instance.
                    parentFragmentManager.popBackStack(TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                UIEventMessageType.AUTH_SESSION_EXPIRED -> {
                    WebViewResultSender.invoke(WebViewResult.GAMECLOSE_DUE_TO_SESSION_EXPIRED)
                }

                UIEventMessageType.PAUSE_GAME_PLAY_WEBVIEW_FRAGMENT -> {
                    pauseSagalaGamePlay()
                }

                UIEventMessageType.RESUME_GAME_PLAY_WEBVIEW_FRAGMENT -> {
                    resumeSagalaGamePlay()
                }

                UIEventMessageType.PRIZE_DROPS_SHOW_OPT_IN -> {
                    showPrizeDropsModal()
                }

                UIEventMessageType.PRIZE_DROPS_SHOW_WIDGET -> {
                    displayPrizeDropsWidget()
                }

                // Both cases only clear widgetVisibility on the provider.
                UIEventMessageType.PRIZE_DROPS_EXPIRED,
                UIEventMessageType.PRIZE_DROPS_HIDE_WIDGET -> {
                    hidePrizeDropsWidget()
                }

                UIEventMessageType.PRIZE_DROP_SHOW_WIN_DIALOG -> {
                    val extras = uiEvent.dataObject
                    if (extras is Bundle) {
                        showPrizeDropsModal(extras)
                    }
                }

                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    override fun handleWebViewFinishEventMessage(webViewResultSender: WebViewResultSender<*>?) {
    }

    override fun onProgressChanged(progress: Int) {}

    /**
     * Extends the base WebView with no scrollbars, third-party cookies, mixed content
     * compatibility mode, a wide viewport with overview mode so the page fits the screen width,
     * and geolocation.
     */
    override fun createWebViewInstance(): WebView {
        val webView = super.createWebViewInstance()

        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        val settings = webView.settings

        webViewSettingsFactory.setAccept3dPartyCookies(
            webView,
            true
        )
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setGeolocationEnabled(true)

        return webView
    }

    override fun createJavaScriptInterfaceInstance(): GamePlayJavaScriptInterface {
        return GamePlayJavaScriptInterface()
    }

    override fun onBackKeyPressed(): Boolean {
        // The base handler goes first. The close result is sent only when the base did not handle
        // the key and the game is visible; a preloaded instance returns the base result.
        var processed = super.onBackKeyPressed()
        if (!processed && isDisplayed()) {
            WebViewResultSender.invoke(WebViewResult.GAMECLOSE_DUE_TO_GAMEPLAYWEBVIEW_FRAGMENT_BACK_PRESSED)
            processed = true
        }
        return processed
    }

    override fun getPreloadFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        // No back stack entry is added here, and the container id differs from mainContainer, so
        // onCreateView leaves displayed false.
        fragmentTransaction.add(
            R.id.gamePreloadingContainer,
            this,
            TAG
        )
        return fragmentTransaction
    }

    override fun getShowFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        // Same as getShowPreloadedFragmentTransaction: a back stack entry named TAG, fades for
        // enter, exit, pop enter and pop exit, and an add into mainContainer.
        fragmentTransaction.addToBackStack(TAG)
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out)
        fragmentTransaction.add(
            R.id.mainContainer,
            this,
            TAG
        )
        return fragmentTransaction
    }

    override fun getShowPreloadedFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        fragmentTransaction.addToBackStack(TAG)
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(
            R.id.mainContainer,
            this,
            TAG
        )
        return fragmentTransaction
    }

    fun toggleNextSearchResult() {
        // Moves to the next highlight of the last findAllAsync search; with no active search it
        // has nothing to step through.
        webViewInstance?.findNext(true)
    }

    fun togglePreviousSearchResult() {
        webViewInstance?.findNext(false)
    }

    /**
     * A non-empty query starts an async search, and an empty query clears the highlights. Each
     * call replaces the find listener. The listener reports a count only when counting is done and
     * matchCount is above zero: 3 finished matches send "3", while partial counts or 0 matches
     * send "".
     */
    fun findAllInWebViewAsync(sessionHeaderViewModel: SessionHeaderViewModel, find: String) {
        webViewInstance?.let {
            if (find.isNotEmpty()) {
                it.findAllAsync(find)
            } else {
                it.clearMatches()
            }
            it.setFindListener { _, matchCount, isDoneCounting ->
                sessionHeaderViewModel.updateSearchResults(if (isDoneCounting && matchCount > 0) "$matchCount" else "")
            }
        }
    }

    /**
     * Passes three gates: feature flag, modal content and opt-in data. When opt-in data exists, it
     * hides the widget and requests the opt-in modal. Otherwise it falls back to
     * displayPrizeDropsWidget, which applies its own checks.
     */
    private fun showPrizeDropsModal() {
        if (AppDepComponent.componentDep.hardcodedFeaturesProvider?.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService) == true) {
            if (AppDepComponent.componentDep.teltaRaProvider?.prizeDropsModalContentUiData != null) {
                if (AppDepComponent.componentDep.teltaRaProvider?.teltaRaOptInData != null) {
                    val extras = bundleOf("DIALOG_TYPE" to "SHOW_OPT_IN_MODAL")
                    hidePrizeDropsWidget()
                    showPrizeDropsModal(extras)
                } else {
                    displayPrizeDropsWidget()
                }
            }
        }
    }

    private fun showPrizeDropsModal(extras: Bundle) {
        // Dispatches PRIZE_DROP_SHOW_DIALOG with the given extras, but only when the feature flag
        // is on.
        if (AppDepComponent.componentDep.hardcodedFeaturesProvider?.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService) == true) {
            UIEventDispatcher.invoke(UIEventMessageType.PRIZE_DROP_SHOW_DIALOG, extras)
        }
    }

    private fun displayPrizeDropsWidget() {
        // Shows the widget only when the provider already marks it visible and modal content
        // exists. Clicking the widget clears visibility and asks for the info modal.
        if (AppDepComponent.componentDep.hardcodedFeaturesProvider?.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService) == true &&
            (AppDepComponent.componentDep.teltaRaProvider?.prizeDropsModalContentUiData != null &&
                    AppDepComponent.componentDep.teltaRaProvider?.widgetVisibility == true)) {
            AppDepComponent.componentDep.teltaRaProvider?.widgetVisibility = true
            // When the view or the ComposeView is absent, nothing is rendered, yet
            // widgetVisibility stays true.
            view?.let {
                it.findViewById<ComposeView>(R.id.prizeDropsWidgetView)?.let { composeWidgetView ->
                    PrizeDropsHelper.displayPrizeDropsWidget(composeWidgetView) {
                        val extras = bundleOf("DIALOG_TYPE" to "SHOW_INFO_MODAL")
                        AppDepComponent.componentDep.teltaRaProvider?.widgetVisibility = false
                        showPrizeDropsModal(extras)
                    }
                }
            }
        }
    }

    private fun hidePrizeDropsWidget() {
        AppDepComponent.componentDep.teltaRaProvider?.widgetVisibility = false
    }

    /**
     * Looked up through AppDepComponent on every access instead of being cached.
     */
    private val authProvider: AuthProviderInterface
        get() = AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited

    /**
     * Used only as the GameName analytics attribute; when the argument is missing, the attributes
     * map is empty.
     */
    private val gameToken: String?
        get() = arguments?.getString("GameToken")

    override fun isDisplayed(): Boolean {
        return displayed
    }

    /**
     * Reached only from onCreateView for the mainContainer case. It tags the screen, broadcasts
     * the open event, starts child support and tries the prize drop opt-in.
     */
    private fun handleGameShown() {
        analyticsTagScreen()
        WebViewEvent.invoke(UIEventMessageType.OPEN_GAME_PLAY_WEBVIEW_FRAGMENT)
        processChildSupport(UIEventMessageType.CHILDSUPPORT_START)
        showPrizeDropsModal()
    }

    /**
     * Both the start and stop messages are sent only while the ChildSupport regulated feature is
     * enabled.
     */
    private fun processChildSupport(messageType: UIEventMessageType) {
        if (AppDepComponent.componentDep.hardcodedFeaturesProvider?.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.ChildSupport) == true) {
            UIEventSender.invoke(messageType)
        }
    }

    private fun showInGameSessionHeadersAsAppropriate() {
        presentationLayer?.showInGameSessionHeadersAsAppropriate(childFragmentManager)
    }

    override fun analyticsTagScreen() {
        // Tags at most once per displayed instance. The flag is set after super returns, so
        // getAnalyticsTag still yields gamePlayTag during the base call.
        if (!analyticsScreenTagged && isDisplayed()) {
            super.analyticsTagScreen()
            analyticsScreenTagged = true
        }
    }

    override fun getAnalyticsTag(): String {
        // After tagging, or while the game is not displayed, the base tag applies.
        return if (!analyticsScreenTagged && isDisplayed()) {
            AnalyticsTags.Screens.gamePlayTag
        } else super.getAnalyticsTag()
    }

    override fun getAnalyticsAttributes(): Map<String, String> {
        val attributes = HashMap<String, String>()
        gameToken?.let { attributes["GameName"] = it }
        return attributes.toMap()
    }

    private fun resumeSagalaGamePlay() {
        val jsCallBack = getSagalaPostMessage(P2S_GAME_RESUME)
        evaluateJavascript(jsCallBack.asEvaluateJavaScriptString)
    }

    private fun pauseSagalaGamePlay() {
        val jsCallBack = getSagalaPostMessage(P2S_GAME_PAUSE)
        evaluateJavascript(jsCallBack.asEvaluateJavaScriptString)
    }

    /**
     * Builds a posted message with the given command, target window, the flag true and reason set
     * to bonus. The pause and resume calls differ only in the command.
     */
    private fun getSagalaPostMessage(command: String): JsCallbackBuilder {
        val postMessageCallback = JsCallbackBuilder(command, "window", true)
        postMessageCallback.addParameter("reason", "bonus")
        return postMessageCallback
    }

    companion object {

        private const val ANALYTICS_TAGGED_KEY = "ANALYTICS_TAGGED_KEY"

        /**
         * Written in onCreate from the arguments; it is shared by all instances and keeps the last
         * value assigned.
         */
        private var gameplayDictionary : GameDictionary? = null

        private const val P2S_GAME_PAUSE = "p2s.game.pause"
        private const val P2S_GAME_RESUME = "p2s.game.resume"
        private const val REASON_KEY = "reason"
        private const val REASON_VALUE = "bonus"

        /**
         * The static field outlives fragment instances; clearWebViewInstance or the
         * webViewInstance setter releases it.
         */
        @SuppressLint("StaticFieldLeak")
        private var webView: WebView? = null

        /**
         * canonicalName is null for local or anonymous classes, so it falls back to an empty
         * string. The value serves as both the fragment tag and the back stack name.
         */
        @JvmField
        val TAG: String = GamePlayWebViewFragment::class.java.canonicalName ?: ""

        @JvmStatic
        fun clearWebViewInstance() {
            webView = null
        }
    }
}
