/*
 * Base nav bar fragment. It queues event-bus updates and applies them once the UI is ready,
 * switches between logged-in, logged-out and busy panels, and drives the members dropdown. The
 * expanded/collapsed state lives in navBarProvider.isDropdownMenuExpanded. It is shared by the
 * show, hide and toggle helpers, saved to the Bundle and read back in onViewCreated. Icon sizes
 * and animation duration are read in onAttach, chosen in handleMembersIconAndBalance, and animated
 * by scaleAccountMenuImageView, which also re-enables the icon that tap handling disables.
 * Subclasses supply the binding and checkUserOffersVisibility, which runs at the end of every
 * initView.
 */
package com.calbeza.component.components.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.fragment.app.FragmentTransaction

import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.navigation.NavBarProvider.MembersBalanceVisibility
import com.calbeza.component.components.navigation.NavBarProvider.MembersBalanceVisibility.INVISIBLE
import com.calbeza.component.components.navigation.NavBarProvider.MembersBalanceVisibility.LOAD_FROM_SETTINGS
import com.calbeza.component.components.session_header.SessionHeaderDispatcher
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.providers.HardcodedFeaturesProvider.InDevelopmentFeature
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType

import events.AppEvent

import org.greenrobot.eventbus.Subscribe

/**
 * The fragment adds itself to navBarUpperContainer, and its events arrive through the
 * UiEventReceiver queue rather than directly on the subscriber thread.
 */
abstract class NavigationItemClickHandler<V : androidx.viewbinding.ViewBinding> : BaseBindingFragment<V>(), UiEventReceiver {

    companion object {
        /**
         * Bundle key for the dropdown-expanded flag, written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val ACCOUNT_DROPDOWN_STATE_KEY = "ACCOUNT_DROPDOWN_STATE"

        /**
         * Falls back to an empty string when the class has no canonical name.
         */
        val TAG: String = NavigationItemClickHandler::class.java.canonicalName ?: ""
    }

    /**
     * Pixel sizes for the account icon. They stay 0 until onAttach reads them from dimension
     * resources.
     */
    private var accountDropdownMenuExpandedSize = 0
    private var accountDropdownMenuCollapsedSize = 0
    /**
     * Milliseconds, converted to Long for the ValueAnimator duration; handleMembersIconAndBalance
     * passes 0 instead when no animation is wanted.
     */
    private var animationDuration = 0

    /**
     * The single icon animator. Each scale call replaces it, it is paused and resumed with the
     * lifecycle, and it is ended and cleared in onDestroyView.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * Called at the end of every initView, so it runs on each resume and on each INITIALISE
     * update.
     */
    abstract fun checkUserOffersVisibility()

    /**
     * Nullable; every use is null-safe, and comparisons with true or false mean a null provider
     * counts as neither expanded nor collapsed.
     */
    val navBarProvider = AppDepComponent.componentDep.getNavBarProvider()

    /**
     * The fragment's canonical class name is used as its transaction tag.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.add(
            R.id.navBarUpperContainer,
            this,
            javaClass.canonicalName
        )
    }

    override val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
        get() = androidx.lifecycle.viewmodel.CreationExtras.Empty

    /**
     * Only enqueues; the view is touched later, when uiReadyToBeUpdated drains the queue.
     */
    @Subscribe
    fun handleNavBarUpdate(event: NavBarEvent<*>){
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(uiEvent: AppEvent<*>) {
        addToUIEventQueue(uiEvent)
    }

    /**
     * Each pass reads uiEvent, which has to take an event off the queue for hasUIEvents to
     * eventually turn false and end the loop.
     */
    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            uiReadyToBeUpdated(uiEvent)
        }
    }

    /**
     * A NAVBAR_UPDATE event whose payload is null is skipped; a payload of any other type makes
     * the cast throw.
     */
    override fun uiReadyToBeUpdated(uiEventMessage: UIEvent) {
        when (uiEventMessage.uiEventType) {
            UIEventMessageType.NAVBAR_UPDATE -> {
                (uiEventMessage.dataObject as NavBarUpdate?)?.also {
                    when (it.event) {
                        NavBarUpdate.Event.DISPLAY_PROGRESS_INDICATOR -> {
                            // The BUSY state's value is used directly as the ViewFlipper child
                            // index.
                            view?.findViewById<ViewFlipper>(R.id.viewFlipperNavBarLoggedInOut)?.displayedChild =
                                NavBarProvider.NavBarState.BUSY.value
                        }
                        NavBarUpdate.Event.MEMBERS_DROPDOWN_REMOVED -> membersMenuRemoved()
                        NavBarUpdate.Event.ENABLED_FEATURES_UPDATED -> handleFeaturesUpdated()
                        NavBarUpdate.Event.CURRENCY_FORMAT_UPDATED -> initBalanceView()
                        NavBarUpdate.Event.INITIALISE -> initView()
                        NavBarUpdate.Event.RESET -> removeSessionHeader()
                        else -> {}
                    }
                }
            }
            UIEventMessageType.LOCALIZED_STRINGS_UPDATED -> updateStrings()
            else -> {}
        }
        // Every event, handled here or not, is still passed on to the base class.
        super.uiReadyToBeUpdated(uiEventMessage)
    }

    // Helper methods to display or hide the members menu
    fun showMembersMenu() {
        // Mark the dropdown menu as expanded
        navBarProvider?.isDropdownMenuExpanded = true
        // Hide the balance indicator while the menu is displayed
        view?.findViewById<View>(R.id.navBarLoggedInContainer)?.findViewById<View>(R.id.accountViewBalanceContainer)?.visibility = View.INVISIBLE
        // Tell the nav bar that it needs to scale the member menu icon and show or hide the
        // container it is housed in
        handleMembersIconAndBalance(INVISIBLE, true)
        // Finally, ask the presentation layer to show the members menu
        presentationLayer?.showMembersMenu()
    }

    /**
     * Re-applies icon size and balance after feature flags change, keeping the balance hidden
     * while the menu is open.
     */
    private fun handleFeaturesUpdated() {
        handleMembersIconAndBalance(
            if (navBarProvider?.isDropdownMenuExpanded == true) INVISIBLE else LOAD_FROM_SETTINGS,
            true
        )
    }

    /**
     * Leaves the icon and balance untouched; only membersMenuRemoved, run on a
     * MEMBERS_DROPDOWN_REMOVED update, restores them.
     */
    fun hideMembersMenu() {
        // Mark the dropdown menu as collapsed
        navBarProvider?.isDropdownMenuExpanded = false
        // Finally, ask the presentation layer to remove the members menu
        presentationLayer?.removeMembersMenu()
    }

    fun membersMenuRemoved() {
        // Expanding the users menu hides the account balance indicator. So we need to show that
        // again
        view?.
            findViewById<View>(R.id.navBarLoggedInContainer)?.
            findViewById<View>(R.id.accountViewBalanceContainer)?.
            visibility = if (isAppRedesignEnabled()) View.INVISIBLE else View.VISIBLE
        // The flag is cleared here as well, so a removal that arrives through the event queue also
        // leaves the state collapsed.
        navBarProvider?.isDropdownMenuExpanded = false
        // Tell the nav bar that, because the menu has disappeared, it needs to scale the member
        // menu icon and show or hide the container it is housed in
        handleMembersIconAndBalance(LOAD_FROM_SETTINGS, true)
    }

    /**
     * Worked cases: LOAD_FROM_SETTINGS with the balance preference on gives the collapsed icon
     * size and a visible balance; INVISIBLE, or the preference off, gives the expanded size and a
     * hidden balance. With animate false the duration is 0, so the icon jumps straight to size.
     * Under the redesign flag nothing here runs.
     */
    private fun handleMembersIconAndBalance(visibility: MembersBalanceVisibility, animate: Boolean) {
        if (!isAppRedesignEnabled()) {
            val showBalance = visibility === LOAD_FROM_SETTINGS && navBarProvider?.membersShowBalancePreference == true
            val size =
                if (showBalance) accountDropdownMenuCollapsedSize
                else accountDropdownMenuExpandedSize
            scaleAccountMenuImageView(
                if (animate) animationDuration else 0,
                size
            )
            view?.findViewById<View>(R.id.navBarLoggedInContainer)?.findViewById<View>(R.id.accountViewBalanceContainer)?.visibility =
                if (showBalance) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without saved state, or when the saved flag is false, the balance follows the user's
        // setting; a saved expanded menu keeps it hidden.
        var visibility: MembersBalanceVisibility
        savedInstanceState?.let {
            navBarProvider?.isDropdownMenuExpanded =
                it.getBoolean(ACCOUNT_DROPDOWN_STATE_KEY, false)
            visibility =
                if (navBarProvider?.isDropdownMenuExpanded == true) INVISIBLE
                else LOAD_FROM_SETTINGS
        } ?: run {
            visibility = LOAD_FROM_SETTINGS
        }
        // Applied without animation, so a restored view starts at its final icon size.
        handleMembersIconAndBalance(visibility, false)
        updateStrings()
        view.apply {
            findViewById<View>(R.id.navBarLoggedOutContainer).apply {
                findViewById<Button>(R.id.btnLogin).setOnClickListener { navBarProvider?.onButtonLoginClicked() }
                findViewById<Button>(R.id.btnJoin).setOnClickListener { navBarProvider?.onButtonJoinClicked() }
            }
            // Tapping anywhere on the bar closes an open members menu and does nothing otherwise.
            findViewById<View>(R.id.lnNavBar).setOnClickListener {
                if (navBarProvider?.isDropdownMenuExpanded == true) {
                    hideMembersMenu()
                }
            }

            val component = findViewById<View>(R.id.navBarLoggedInContainer)
            component?.setOnClickListener {
                val icon = it.findViewById<View>(R.id.imgViewAccountDropdown)
                // A disabled icon means an animation is still in flight, so the tap is ignored.
                if (!icon.isEnabled) return@setOnClickListener
                toggleMembersMenu()
                // Disabled on every tap so repeated taps cannot toggle again mid-animation. The
                // end listener in scaleAccountMenuImageView sets it back to enabled. Under the
                // redesign no animation runs, so the icon stays enabled.
                icon.isEnabled = isAppRedesignEnabled()
            }
            imageViewSearchVisibility(view)
        }
    }

    /**
     * Under the redesign-search flag the icon is removed from layout. Otherwise a tap opens search
     * only when the menu is known to be collapsed; when it is expanded, or the provider is null,
     * the tap closes the menu instead.
     */
    private fun imageViewSearchVisibility(view: View) {
        val component = view.findViewById<View>(R.id.imgViewSearchIcon)
        when {
            isAppRedesignSearchEnabled() -> component.visibility = View.GONE
            else -> {
                component.visibility = View.VISIBLE
                component.setOnClickListener {
                    if (navBarProvider?.isDropdownMenuExpanded == false) {
                        presentationLayer?.showSearchFragment(true)
                    } else {
                        hideMembersMenu()
                    }
                }
            }
        }
    }

    /**
     * Uses the localized "Auth"/"Join" string with R.string.join as fallback; this also runs again
     * on LOCALIZED_STRINGS_UPDATED.
     */
    private fun updateStrings() {
        val button = view?.findViewById<View>(R.id.navBarLoggedOutContainer)?.findViewById<Button>(R.id.btnJoin)
        button?.text = AppDepComponent.componentDep.getStringsProvider()?.getString("Auth", "Join", R.string.join)
    }

    /**
     * A null provider is saved as collapsed because of the == true comparison.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the state of the members dropdown menu
        outState.putBoolean(ACCOUNT_DROPDOWN_STATE_KEY, navBarProvider?.isDropdownMenuExpanded == true)
    }

    /**
     * Reading the resources here makes the sizes ready before onViewCreated first uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        accountDropdownMenuExpandedSize =
            resources.getDimensionPixelSize(R.dimen.navbar_members_menu_icon_expanded_size)
        accountDropdownMenuCollapsedSize =
            resources.getDimensionPixelSize(R.dimen.navbar_members_menu_icon_collapsed_size)
        animationDuration =
            resources.getInteger(R.integer.navbar_members_menu_icon_animation_duration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        receiveEventsInBackground = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        valueAnimator?.let {
            // end() jumps to the final size and fires onAnimationEnd, which re-enables the icon,
            // before the listeners are removed.
            it.end()
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }
        valueAnimator = null
        // Hide the session header
        PresentationLayerEvent(UIEventMessageType.SESSION_HEADER_HIDE)
        super.onDestroyView()
    }

    override fun onPause() {
        // Only a running animator is paused; onResume checks isStarted, which stays true while
        // paused, so the paused run is resumed.
        if (valueAnimator?.isRunning == true) {
            valueAnimator?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (valueAnimator?.isStarted == true) {
            valueAnimator?.resume()
        }
        // initView runs on every resume, so the panel matches the current login state after
        // returning to the screen.
        initView()
    }

    /**
     * The logged-in path refreshes the balance; the logged-out path closes the menu first. Both
     * then request the session header and recheck offers.
     */
    private fun initView() {
        if (isAuthenticated()) {
            initBalanceView()
            view?.findViewById<ViewFlipper>(R.id.viewFlipperNavBarLoggedInOut)?.displayedChild =
                NavBarProvider.NavBarState.LOGGED_IN.value
        }
        else  {
            hideMembersMenu()
            view?.findViewById<ViewFlipper>(R.id.viewFlipperNavBarLoggedInOut)?.displayedChild =
                NavBarProvider.NavBarState.LOGGED_OUT.value
        }
        AppDepComponent.componentDep.getNavBarProvider()?.showSessionHeader()
        checkUserOffersVisibility()
    }

    /**
     * Does nothing when signed out. Under the redesign the balance is hidden and the icon gets a
     * fixed square size spanning its parent's height with zero margins; otherwise the balance text
     * is refreshed.
     */
    private fun initBalanceView() {
        if (isAuthenticated()) {
            val loggedInView = view?.findViewById<View>(R.id.navBarLoggedInContainer)
            val accountMenuView = loggedInView?.findViewById<LinearLayout>(R.id.accountViewBalanceContainer)
            when {
                isAppRedesignEnabled() -> {
                    accountMenuView?.visibility = View.INVISIBLE
                    loggedInView?.let {
                        it.findViewById<ImageView>(R.id.imgViewAccountDropdown)?.let {
                            // The cast requires the icon's parent to be a RelativeLayout, or it
                            // throws.
                            val params = it.layoutParams as RelativeLayout.LayoutParams
                            params.apply {
                                height = it.resources.getDimensionPixelSize(R.dimen.navbar_account_img_view_size_redesign)
                                width = it.resources.getDimensionPixelSize(R.dimen.navbar_account_img_view_size_redesign)
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                                setMargins(0,0,0,0)
                            }
                            it.layoutParams = params
                            it.requestLayout()
                        }
                    }
                }
                else -> {
                    val totalBalance = AppDepComponent.componentDep.getUserConstantsInterface()?.totalBalance
                    val balanceView = accountMenuView?.findViewById<TextView>(R.id.txtViewAccountBalanceValue)
                    // totalBalance may be null and is passed to the formatter as it is.
                    val formattedBalance = AppDepComponent.componentDep.getCurrencyFormatterProvider()?.getFormattedAmount(totalBalance)
                    balanceView?.text = formattedBalance
                }
            }
        }
    }

    private fun isAuthenticated(): Boolean {
        return AppDepComponent.componentDep.getOrchestratorInterface().authenticationProviderInterfaceLimited.isAuthenticated()
    }

    private fun isAppRedesignEnabled() : Boolean {
        return AppDepComponent.componentDep.isFeatureEnabled(InDevelopmentFeature.AppRedesign)
    }

    private fun isAppRedesignSearchEnabled() : Boolean {
        return AppDepComponent.componentDep.isFeatureEnabled(InDevelopmentFeature.AppRedesignSearch)
    }

    /**
     * Open so subclasses can change how the icon is resized. Starting from the icon's current
     * height, for example 48 px to a size of 32 px, each frame sets both height and width, so the
     * icon stays square. When the logged-in container is missing, no animator is created.
     */
    open fun scaleAccountMenuImageView(animationDuration: Int, size: Int) {
        // End any running value animator
        if (valueAnimator?.isRunning == true) {
            // Ending the previous run makes it stop writing sizes and fire its end listener before
            // the new animator replaces it.
            valueAnimator?.end()
        }
        view?.findViewById<View>(R.id.navBarLoggedInContainer)?.let { loggedInView ->
                val imgView = loggedInView.findViewById<View>(R.id.imgViewAccountDropdown)
                // Animate the icon to the correct size
                valueAnimator = ValueAnimator.ofInt(imgView.height, size)
                valueAnimator?.addUpdateListener { animation ->
                    imgView.layoutParams.height = animation.animatedValue as Int
                    imgView.layoutParams.width = animation.animatedValue as Int
                    imgView.requestLayout()
                }
                // Re-enable the icon once the animation has finished
                valueAnimator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Re-enables the icon even for a 0 duration, since the animator still
                        // reaches its end callback.
                        imgView.isEnabled = true
                    }
                })
                valueAnimator?.interpolator = DecelerateInterpolator()
                valueAnimator?.duration = animationDuration.toLong()
                // Starts with the duration passed in, which shadows the field of the same name.
                valueAnimator?.start()
        }
    }

    /**
     * Decides only from the shared flag; a null provider counts as collapsed here and opens the
     * menu.
     */
    private fun toggleMembersMenu() {
        if (navBarProvider?.isDropdownMenuExpanded == true) {
            hideMembersMenu()
        } else {
            showMembersMenu()
        }
    }

    private fun removeSessionHeader() {
        // Sent on a RESET update, where it asks the session header to be removed rather than
        // hidden.
        SessionHeaderDispatcher(UIEventMessageType.SESSION_HEADER_REMOVE)
    }
}
