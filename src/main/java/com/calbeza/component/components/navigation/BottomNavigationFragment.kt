/*
 * Runs the app's bottom navigation bar. It inflates one of two layouts depending on the bingo
 * flag, shows or hides tabs from feature flags and the user profile, and turns taps into
 * home-screen changes on the presentation layer with an analytics tag. UI events from the event
 * bus are only queued by the subscribers and are acted on later, one per call, in
 * uiReadyToBeUpdated. The selected tab id lives in the companion object, so every instance reads
 * and writes the same value. onViewCreated sets tab visibility before it attaches click listeners.
 */
package com.calbeza.component.components.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.ViewIds
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.rooms.RoomsFeatureFlags
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.TypedUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.widgets.NavigationItem
import app.ui.binding.BottomNavigationBinding as BingoBottomNavigationContainerBinding
import app.ui.binding.BottomNavigationContainerBinding
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

/**
 * Typed on the plain ViewBinding because the inflated binding is one of two unrelated generated
 * classes, chosen at inflation time.
 */
class BottomNavigationFragment : BaseBindingFragment<ViewBinding>(), UiEventReceiver {

    /**
     * Returns an extras object with no entries, so view-model factories get no default extras from
     * this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Adds the fragment into the lower nav container under TAG, so it can later be found by that
     * tag.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.add(ViewIds.navBarLowerContainer, this, TAG)
    }

    /**
     * Every accessor below checks the same flag and casts to the matching binding. The flag must
     * give the same answer for the life of the view, or those casts throw ClassCastException.
     */
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return if (RoomsFeatureFlags.isBingoAppEnabled()) {
            BingoBottomNavigationContainerBinding.inflate(inflater, container, false)
        } else {
            BottomNavigationContainerBinding.inflate(inflater, container, false)
        }
    }

    /**
     * Both subscribers only enqueue the event; handling waits for uiReadyToBeUpdated.
     */
    @Subscribe
    fun onEventMessage(event: BaseUIEvent<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: TypedUIEvent<*>) {
        addToUIEventQueue(event)
    }

    private fun getBottomNavItemsContainer(): LinearLayout =
        if (RoomsFeatureFlags.isBingoAppEnabled()) {
            val binding = getBinding() as BingoBottomNavigationContainerBinding
            binding.bottomNavItemsContainer
        } else {
            val binding = getBinding() as BottomNavigationContainerBinding
            binding.bottomNavItemsContainer
        }

    /**
     * Falls back to the first category (0) when no categories provider is registered.
     */
    private fun getCategoriesSelectedPosition() =
        AppDepComponent.componentDep.categoriesNavigationProvider?.selectedItemPos ?: 0

    private fun getNavigationItemSearch(): NavigationItem =
        if (RoomsFeatureFlags.isBingoAppEnabled()) {
            val binding = getBinding() as BingoBottomNavigationContainerBinding
            binding.navBarItemSearch
        } else {
            val binding = getBinding() as BottomNavigationContainerBinding
            binding.navBarItemSearch
        }

    private fun getUserProfile() = AppDepComponent.componentDep.userConstantsInterface

    /**
     * Counts only VISIBLE children, so GONE and INVISIBLE items are both left out; with five items
     * and offers and rooms GONE, this returns 3.
     */
    private fun getVisibleItemsCount(): Int {
        val navBarItemsContainer = getBottomNavItemsContainer()
        return (0 until navBarItemsContainer.childCount)
            .map { navBarItemsContainer.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE }
            .size
    }

    /**
     * Does nothing unless the profile allows offers. Unlike a tap, it highlights the offers tab
     * and opens offers built from the given url, without tagging analytics.
     */
    private fun handleShowOffersPage(url: String) {
        if (isShowOffersContent()) {
            selectItem(getNavigationItemOffers())
            getPresentationLayer()?.showHomeScreenOffers(
                fragmentManager,
                AppDepComponent.componentDep.offersWebViewUrlDataProvider?.getAsOffersWebViewUrlData(
                    url
                )
            )
        }
    }

    /**
     * Puts the plain featured label back in place of a balance.
     */
    private fun hideFeaturedBalanceView() {
        getNavigationItemFeatured().textView?.text = getString(StringIds.featured)
    }

    /**
     * All five items share one handler, which switches on the clicked view's id.
     */
    private fun initClickListeners() {
        getNavigationItemFeatured().setOnClickListener { onNavigationItemClicked(it) }

        getNavigationItemGames().setOnClickListener { onNavigationItemClicked(it) }

        getNavigationItemRooms().setOnClickListener { onNavigationItemClicked(it) }

        getNavigationItemOffers().setOnClickListener { onNavigationItemClicked(it) }

        getNavigationItemSearch().setOnClickListener { onNavigationItemClicked(it) }

    }

    /**
     * The balance replaces the featured label only when the redesign flag is on and the user is
     * authenticated. If the formatter provider is null, the text becomes null rather than the
     * label.
     */
    private fun initFeaturedBalanceView() {
        if (isAppRedesignEnabled() &&
            AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited.isAuthenticated
        ) {
            val totalBalance = AppDepComponent.componentDep.userConstantsInterface?.totalBalance
            val formattedAmount = AppDepComponent.componentDep.currencyFormatterProvider
                ?.getFormattedAmount(totalBalance)
            getNavigationItemFeatured().textView?.text = formattedAmount
        } else {
            hideFeaturedBalanceView()
        }
    }

    /**
     * Visibility is set before the weight sum is computed, so the sum reflects the final set of
     * visible items.
     */
    private fun initItemsVisibilityState() {
        initOffersVisibilityState()
        initRoomsVisibilityState()
        initSearchVisibilityState()
        updateNavBarWeightSumBasedOnItemsVisibility()
        initFeaturedBalanceView()
    }

    /**
     * When the regulated HideOffersTab feature is on, the tab is hidden with no fallback from an
     * offers selection; otherwise the profile decides.
     */
    private fun initOffersVisibilityState() {
        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab)) {
            getNavigationItemOffers().visibility = View.GONE
        } else {
            getNavigationItemOffers().visibility =
                if (isShowOffersContent()) View.VISIBLE else View.GONE
            // Fall back to the featured tab when the selected offers tab is no longer available
            if (selectedTabId == ViewIds.navBarItemOffers && !isShowOffersContent())
                // Goes through the full navigation path, so it also tags analytics and shows the
                // featured screen.
                showHomeScreenBasedOnSelectedItem(ViewIds.navBarItemFeatured)
        }
    }

    private fun initRoomsVisibilityState() {
        getNavigationItemRooms().visibility =
            if (isShowRoomsContent()) View.VISIBLE else View.GONE
    }

    private fun initSearchVisibilityState() {
        getNavigationItemSearch().visibility =
            if (isAppRedesignSearchEnabled()) View.VISIBLE else View.GONE
    }

    private fun isAppRedesignEnabled() =
        AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesign)

    private fun isAppRedesignSearchEnabled() =
        AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesignSearch)

    /**
     * A null profile or a null flag counts as not showing offers.
     */
    private fun isShowOffersContent() = getUserProfile()?.isShowOffersContent == true

    /**
     * Uses the same flag that picked the layout, so the non-bingo layout always has its rooms tab
     * GONE.
     */
    private fun isShowRoomsContent() = RoomsFeatureFlags.isBingoAppEnabled()

    /**
     * A null view or any view that isn't a NavigationItem is ignored. Otherwise the chosen view is
     * passed to all five items, and its id becomes the shared selectedTabId.
     */
    private fun selectItem(view: View?) {
        if (view == null || view !is NavigationItem) return
        getNavigationItemFeatured().onNavBarItemSelected(view)
        getNavigationItemGames().onNavBarItemSelected(view)
        getNavigationItemRooms().onNavBarItemSelected(view)
        getNavigationItemOffers().onNavBarItemSelected(view)
        getNavigationItemSearch().onNavBarItemSelected(view)
        selectedTabId = view.id
    }

    /**
     * An id matching no branch shows nothing and tags nothing, yet it is still stored as
     * selectedTabId.
     */
    private fun showHomeScreenBasedOnSelectedItem(id: Int) {
        when (id) {
            ViewIds.navBarItemFeatured -> {
                tagTabBarTapped(AnalyticsTags.Screens.FEATURED)
                getPresentationLayer()?.showHomeScreenFeatured(fragmentManager)
            }

            ViewIds.navBarItemGames -> {
                tagTabBarTapped(AnalyticsTags.Screens.GAMES)
                // Reopens games at the category position last chosen in the categories provider,
                // or 0.
                getPresentationLayer()?.showHomeScreenGames(
                    fragmentManager,
                    getCategoriesSelectedPosition()
                )
            }

            ViewIds.navBarItemRooms -> {
                tagTabBarTapped(AnalyticsTags.Screens.ROOMS)
                getPresentationLayer()?.showHomeScreenRooms(fragmentManager)
            }

            ViewIds.navBarItemOffers -> {
                tagTabBarTapped(AnalyticsTags.Screens.OFFERS)
                getPresentationLayer()?.showHomeScreenOffers(
                    fragmentManager,
                    AppDepComponent.componentDep.offersWebViewUrlDataProvider?.getAsRootOffersPageUrlData()
                )
            }

            ViewIds.navBarItemSearch -> {
                tagTabBarTapped(AnalyticsTags.Screens.SEARCH)
                getPresentationLayer()?.showHomeScreenSearch(fragmentManager)
            }
        }
        selectedTabId = id
    }

    /**
     * Sends one event with a single attribute, destination mapped to the screen tag, e.g. the
     * games screen's tag for a games tap.
     */
    private fun tagTabBarTapped(destination: AnalyticsTags.Screens) {
        AppDepComponent.componentDep.analyticsHandler.tagEvent(
            AnalyticsTags.Events.BOTTOM_TAB_BAR_TAPPED.tag,
            HashMap<String, String>().apply {
                put(AnalyticsTags.AttributeKeys.DESTINATION.key, destination.tag)
            }
        )
    }

    /**
     * The weight sum equals the number of visible items, e.g. three visible items give weightSum
     * 3.0, so hidden tabs leave no empty slots.
     */
    private fun updateNavBarWeightSumBasedOnItemsVisibility() {
        getBottomNavItemsContainer().weightSum = getVisibleItemsCount().toFloat()
    }

    /**
     * The public item accessors follow the same flag-and-cast rule as injectLayout.
     */
    fun getNavigationItemFeatured(): NavigationItem =
        if (RoomsFeatureFlags.isBingoAppEnabled()) {
            val binding = getBinding() as BingoBottomNavigationContainerBinding
            binding.navBarItemFeatured
        } else {
            val binding = getBinding() as BottomNavigationContainerBinding
            binding.navBarItemFeatured
        }


    fun getNavigationItemGames(): NavigationItem =
        if (RoomsFeatureFlags.isBingoAppEnabled()) {
            val binding = getBinding() as BingoBottomNavigationContainerBinding
            binding.navBarItemGames
        } else {
            val binding = getBinding() as BottomNavigationContainerBinding
            binding.navBarItemGames
        }


    fun getNavigationItemOffers(): NavigationItem =
        if (RoomsFeatureFlags.isBingoAppEnabled()) {
            val binding = getBinding() as BingoBottomNavigationContainerBinding
            binding.navBarItemOffers
        } else {
            val binding = getBinding() as BottomNavigationContainerBinding
            binding.navBarItemOffers
        }


    fun getNavigationItemRooms(): NavigationItem =
        if (RoomsFeatureFlags.isBingoAppEnabled()) {
            val binding = getBinding() as BingoBottomNavigationContainerBinding
            binding.navBarItemRooms
        } else {
            val binding = getBinding() as BottomNavigationContainerBinding
            binding.navBarItemRooms
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class already sees the value during its own
        // creation.
        receiveEventsInBackground = true
        super.onCreate(savedInstanceState)
    }

    /**
     * Highlights first, then navigates; this is the only path from a tap to a screen change.
     */
    fun onNavigationItemClicked(item: View) {
        selectItem(item)
        showHomeScreenBasedOnSelectedItem(item.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh creation forces featured as highlighted; on restore the item states are
        // left as they are, and the static selectedTabId is not reset.
        if (savedInstanceState == null) {
            getNavigationItemFeatured().isSelected = true
        }
        initItemsVisibilityState()
        initClickListeners()
    }

    /**
     * Reads at most one queued event per call. An event of any other type is not acted on.
     */
    override fun uiReadyToBeUpdated() {
        if (hasUIEvents()) {
            val uiEvent: UIEvent = getUiEvent()
            if (uiEvent.uiEventType == UIEventMessageType.NAVBAR_UPDATE) {
                // A null payload makes the when fall through to the empty else branch.
                val navBarUpdate = uiEvent.dataObject as NavBarUpdate?
                when (navBarUpdate?.event) {
                    // Both cases re-run the whole visibility setup, including the offers fallback
                    // and the balance view.
                    NavBarUpdate.Event.INITIALISE, NavBarUpdate.Event.ENABLED_FEATURES_UPDATED -> {
                        initItemsVisibilityState()
                    }

                    // The SELECT_* cases only move the highlight and selectedTabId; they open no
                    // screen and tag nothing.
                    NavBarUpdate.Event.SELECT_FEATURED_TAB ->
                        selectItem(getNavigationItemFeatured())

                    NavBarUpdate.Event.SELECT_GAMES_TAB ->
                        selectItem(getNavigationItemGames())

                    // Each guarded select uses the same condition that makes that tab visible, so
                    // a hidden tab is never highlighted.
                    NavBarUpdate.Event.SELECT_ROOMS_TAB -> {
                        if (isShowRoomsContent())
                            selectItem(getNavigationItemRooms())
                    }

                    NavBarUpdate.Event.SELECT_OFFERS_TAB -> {
                        if (isShowOffersContent())
                            selectItem(getNavigationItemOffers())
                    }

                    NavBarUpdate.Event.SELECT_SEARCH_TAB -> {
                        if (isAppRedesignSearchEnabled())
                            selectItem(getNavigationItemSearch())
                    }

                    // Without a url in the payload, nothing happens.
                    NavBarUpdate.Event.SHOW_OFFERS_PAGE -> {
                        (uiEvent.dataObject as? NavBarUpdate)?.url?.let { url ->
                            handleShowOffersPage(url)
                        }
                    }

                    // Re-formats the balance on the featured item with the current formatter, or
                    // restores the label.
                    NavBarUpdate.Event.CURRENCY_FORMAT_UPDATED -> {
                        initFeaturedBalanceView()
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {

        /**
         * Kept in the companion, not in saved state, so it is shared by all instances and kept
         * across fragment recreation while the process lives.
         */
        private var selectedTabId = ViewIds.navBarItemFeatured

        /**
         * Falls back to an empty tag when the class has no canonical name.
         */
        val TAG = BottomNavigationFragment::class.java.canonicalName ?: ""
    }

}
