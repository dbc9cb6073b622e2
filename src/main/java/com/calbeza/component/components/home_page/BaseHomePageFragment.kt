/*
 * Coordinates a home page fragment with the shared home page provider through a queue of UI
 * events. The fragment queues a HOME_PAGE_UPDATE on every resume and whenever a
 * HomePageUpdateEvent arrives on the event bus, and uiReadyToBeUpdated drains that queue. Each
 * HOME_PAGE_UPDATE runs dependencyCheck, which shows the progress bar while core content is
 * missing and asks subclasses to build their child fragments once the provider reports that the
 * pipeline has completed. The hasChildFragments flag is kept in the saved instance state, so a
 * recreated fragment does not build its children a second time.
 */
package com.calbeza.component.components.home_page

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.calbeza.component.AnimRes
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.components.gameinfo.GameInfoScreen as GameInfoFragment
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.MenuCloseEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

abstract class BaseHomePageFragment<V : ViewBinding> : BaseBindingFragment<V>(), UiEventReceiver {

    abstract fun createChildFragments()
    abstract fun createNavigationFragments()
    abstract fun getProgressBarContainer(): View
    private var hasChildFragments = false

    companion object {
        const val HAS_CHILD_FRAGMENTS = "HAS_CHILD_FRAGMENTS"

        @JvmField
        val TAG: String = BaseHomePageFragment::class.java.canonicalName
    }

    /**
     * Every subclass is added under this base class's TAG, so only one home page fragment can be
     * found by that tag at a time.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.add(ViewIds.mainContainer, this, TAG)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so the flag keeps its default of false.
        if (savedInstanceState != null) {
            hasChildFragments = savedInstanceState.getBoolean(HAS_CHILD_FRAGMENTS)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(HAS_CHILD_FRAGMENTS, hasChildFragments)
        super.onSaveInstanceState(outState)
    }

    /**
     * ViewModels built through this fragment's default factory get no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun dependencyCheck() {
        // The progress bar shows only when the provider exists and reports no core content. A null
        // provider gives false, so the bar is hidden.
        setProgressBarVisible(eventDependencyCheckFailed())
        shouldCreateChildFragments()
    }

    // No fade while the game info screen is present
    private fun isFadeAnimationAllowed(): Boolean {
        // When fragmentManager is null, the comparison is null == null, so the fade is allowed.
        return fragmentManager?.findFragmentByTag(GameInfoFragment.TAG) == null
    }

    private fun setProgressBarVisible(visible: Boolean) {
        getProgressBarContainer().apply {
            val isVisible = visibility == View.VISIBLE
            // Animation and visibility change only on a real transition. For example, a visible
            // bar asked to hide fades out and becomes GONE, while a hidden bar asked to hide is
            // left alone.
            if (visible != isVisible) {
                if (isFadeAnimationAllowed()) {
                    startAnimation(visible)
                }
                visibility = if (visible) View.VISIBLE else View.GONE
            }

            // This runs on every call, so a showing bar takes the taps meant for the views beneath
            // it.
            isClickable = visible
        }
    }

    fun startAnimation(visible: Boolean) {
        // The animation is loaded with the application context taken from AppDepComponent rather
        // than with the fragment's context.
        val fadeAnimation = AnimationUtils.loadAnimation(
            AppDepComponent.componentDep.appContext,
            if (visible) AnimRes.fade_in else AnimRes.fade_out
        ).apply {
            startTime = 1000L
        }
        getProgressBarContainer().startAnimation(fadeAnimation)
    }

    override fun uiReadyToBeUpdated() {
        // Each queued event is processed in order and then passed to the base class. Only
        // HOME_PAGE_UPDATE triggers work here.
        while (hasUIEvents()) {
            val event = getUiEvent()

            when (event.uiEventType) {
                UIEventMessageType.HOME_PAGE_UPDATE -> dependencyCheck()
                else -> { /* no-operation */
                }
            }

            super.uiReadyToBeUpdated(event)
        }
    }

    private fun shouldCreateChildFragments() {
        // Children are built at most once per saved state. A null provider or an unfinished
        // pipeline skips the step, and a later HOME_PAGE_UPDATE tries again.
        if (!hasChildFragments && AppDepComponent.componentDep.homePageProvider?.shouldCreateChildFragments() == true) {
            createChildFragments()
            hasChildFragments = true
            // HOME_PAGE_UPDATED is the type that HomePageProvider turns into a HANDLE_DEEPLINK
            // event.
            HomePageEvent(UIEventMessageType.HOME_PAGE_UPDATED)
        }
    }

    /*
     ******************************************************************
     *                      Update UI Section                         *
     ******************************************************************
     */
    @Subscribe
    fun onEventMessage(incomingEvent: HomePageUpdateEvent<*>) {
        // Events are queued rather than handled here and are processed later in
        // uiReadyToBeUpdated.
        addToUIEventQueue(incomingEvent)
    }

    override fun onResume() {
        super.onResume()
        // Queuing an update on each resume re-runs the dependency check after the user returns to
        // the page.
        addToUIEventQueue(MenuCloseEvent(UIEventMessageType.HOME_PAGE_UPDATE))
    }

    open fun eventDependencyCheckFailed(): Boolean {
        return AppDepComponent.componentDep.homePageProvider?.hasCoreContent() == false
    }
}
