package com.calbeza.component.components.session_header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.SessionHeaderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment
import com.calbeza.component.enums.AppMarket
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.services.ServiceMessageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * The session header of a market: the time since login and the market's regulatory buttons, in
 * the style its SessionHeaderType (in the arguments, see SessionHeaderBundles) calls for. Nav-bar
 * headers go into the nav bar's header slot, in-game headers above the game; an in-game header
 * can carry the search bar that finds text in the game page. SESSION_HEADER_REMOVE removes it.
 */
open class SessionHeaderFragment : BaseBindingFragment<ViewBinding>() {

    companion object {
        @JvmField
        val TAG: String = SessionHeaderFragment::class.java.canonicalName ?: ""

        private const val ONE_SECOND = 1000L

        /**
         * The in-game search bar is offered in the rest-of-world market.
         */
        fun shouldShowInGameSearchBarByMarket(): Boolean =
            AppDep.dep.dynamicConstants.configuration.appMarket == AppMarket.ROW
    }

    protected val sessionHeaderType: SessionHeaderType?
        get() = SessionHeaderBundles.getSessionHeaderType(arguments)

    private val sessionHeaderViewModel = SessionHeaderViewModel()

    protected val sessionHeaderProvider: SessionHeaderProvider?
        get() = AppDepComponent.componentDep.sessionHeaderProvider

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SessionHeaderBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        val tag = SessionHeaderBundles.getTag(arguments) ?: TAG
        val container = when (sessionHeaderType) {
            SessionHeaderType.NAV_BAR_NL, SessionHeaderType.NAV_BAR_ROW, SessionHeaderType.ONTARIO,
            SessionHeaderType.USA_HEADER, SessionHeaderType.GERMANY_HEADER -> ViewIds.sessionHeaderBar
            else -> ViewIds.sessionHeaderBarInline
        }
        return ft.replace(container, this, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? SessionHeaderBinding)?.composeView?.setContent {
            SessionHeaderContainer(
                sessionHeaderViewModel = sessionHeaderViewModel,
                regulatoryHeaderData = sessionHeaderProvider?.regulatoryHeaderData ?: RegulatoryHeaderData(),
                cdnUrl = AppDepComponent.componentDep.clientConstantsInterface.cdnUrl,
                sessionHeaderStyle = SessionHeaderStyleFactory.chooseSessionHeaderStyle(sessionHeaderType),
                onPreviousSearchResultTap = { gamePlayScreen?.togglePreviousSearchResult() },
                onNextSearchResultTap = { gamePlayScreen?.toggleNextSearchResult() },
                onTextChanged = { gamePlayScreen?.findAllInWebViewAsync(sessionHeaderViewModel, it) },
                onSelfExclusionLongPress = {
                    BundleFeedConverter.sendRequestMessage(ServiceMessageType.SERVICE_EVENT_POST_SELF_EXCLUSION_REQ)
                }
            )
        }
        // The elapsed time is read again every second while the header is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                updateElapsedTime(sessionHeaderProvider?.elapsedTimeText())
                delay(ONE_SECOND)
            }
        }
    }

    /**
     * Shows the session time; the header types with their own layout override this.
     */
    protected open fun updateElapsedTime(elapsedTimeText: String?) {
        sessionHeaderViewModel.updateElapsedTime(elapsedTimeText)
    }

    /**
     * An in-game header sits in the game screen's child fragment manager.
     */
    private val gamePlayScreen: GamePlayWebViewFragment?
        get() = parentFragment as? GamePlayWebViewFragment

    @Subscribe
    fun onEventMessage(event: SessionHeaderDispatcher) = addToUIEventQueue(event)

    override fun uiReadyToBeUpdated(uiEvent: UIEvent) {
        if (uiEvent.uiEventType == UIEventMessageType.SESSION_HEADER_REMOVE) {
            removeSessionHeader()
        }
    }

    fun removeSessionHeader() {
        if (isAdded && !isRemoving) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
