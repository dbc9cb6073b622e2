/*
 * Runs the casino home page: a categories drawer in a bottom sheet lets the user pick game
 * categories, and a row of active-category chips shows the current picks. Event-bus handlers only
 * queue messages, and uiReadyToBeUpdated later drains that queue, routes each message by type and
 * passes it on to the base class. The full category list is rebuilt from the content provider into
 * items. The selected subset lives in filteredItems, is saved across recreation, and is mapped
 * back to adapter positions by matching descriptions. onViewCreated must build the drawer, which
 * creates the adapters, before wiring the bottom sheet, whose slide callback fades the open and
 * closed controls.
 */
package com.calbeza.component.components.casino.homepage

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbeza.bet365BingoApp.play.R
import com.calbeza.component.AppDepComponent
import com.calbeza.component.DimenIds
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags.AttributeKeys
import com.calbeza.component.analytics.AnalyticsTags.Events
import com.calbeza.component.components.casino.categories.CasinoCategoriesAdapter
import com.calbeza.component.components.casino.categories.CasinoCategoryEventMessage
import com.calbeza.component.components.casino.categories.CasinoCategoryItem
import com.calbeza.component.components.casino.categories.CategoryIndicatorDelegate
import com.calbeza.component.components.categories.CategoriesEventMessage
import com.calbeza.component.components.categories.CategoriesNavBarEventMessage
import com.calbeza.component.components.categories.CategoriesNavBarUpdate
import com.calbeza.component.components.home_page.BaseHomePageFragment
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.DrawerInsetsConfig
import com.calbeza.component.utilities.UIEventNotifier
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.CasinoHomePageContainerBinding
import org.greenrobot.eventbus.Subscribe
import android.transition.TransitionManager
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
class CasinoHomePageFragment : BaseHomePageFragment<CasinoHomePageContainerBinding>() {
    /**
     * Created only in initCategoriesDrawer, which does nothing when no context is attached.
     * updateCategoriesFromContent and enableShowAllButton use it without a check.
     */
    lateinit var categoriesAdapter: CasinoCategoriesAdapter
    /**
     * One instance for the fragment's life, cleared and refilled in place. The same instance is
     * passed to CasinoCategoriesAdapter at creation.
     */
    val items = ArrayList<CasinoCategoryItem>()
    /**
     * Replaced by a new list whenever the selection changes. The active-categories data set reads
     * this property on each call, so it sees the replacement.
     */
    var filteredItems = ArrayList<CasinoCategoryItem>()
    lateinit var activeCategoriesAdapter: ActiveCategoriesAdapter

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Defaults to expanded, so the drawer opens on first display. It is overwritten from saved
     * state and read only by initBottomSheet.
     */
    private var categoriesDrawerState: Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Gives view model factories an empty set of creation extras in place of the fragment's
     * defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) = CasinoHomePageContainerBinding.inflate(inflater, container, false)
    override fun getProgressBarContainer() = binding.progressBarContainer

    /**
     * Every subscriber below only queues its message, so all handling happens in
     * uiReadyToBeUpdated. This one also accepts null.
     */
    @Subscribe
    fun onEventMessage(eventMessage: CasinoCategoryEventMessage<*>?) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(event: CategoriesNavBarEventMessage<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: CategoriesEventMessage<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: CasinoHomePageEventMessage<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventDispatcher<*>) {
        addToUIEventQueue(eventMessage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(FILTER_ITEMS_PARCEL_KEY, filteredItems)
        // Saves the behavior's live state, not categoriesDrawerState, so the drawer position at
        // save time is what gets restored.
        outState.putInt(CATEGORY_DRAWER_STATE, bottomSheetBehavior.state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // A missing list falls back to empty. A missing drawer key makes getInt return 0,
            // which is not STATE_EXPANDED, so the drawer would start collapsed.
            filteredItems = savedInstanceState.getParcelableArrayList(FILTER_ITEMS_PARCEL_KEY) ?: ArrayList()
            categoriesDrawerState = savedInstanceState.getInt(CATEGORY_DRAWER_STATE)
        }
        // Order matters: the drawer setup creates the adapters, and initBottomSheet then runs
        // onSlide, which reads filteredItems and the drawer bindings.
        initCategoriesDrawer()
        initBottomSheet()
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued event in one pass. Each event, handled here or not, is still passed
        // to the base class at the bottom of the loop.
        while (hasUIEvents()) {
            val event = getUiEvent()
            when (event.getUIEventType()) {
                UIEventMessageType.CATEGORIES_NAVBAR_UPDATE -> {
                    // Only CORE_CONTENT_UPDATED triggers a rebuild. The casts assume the message
                    // class matches its type tag.
                    if (
                        ((event as CategoriesNavBarEventMessage<*>)
                            .getDataObject() as CategoriesNavBarUpdate)
                            .getEvent() == CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED
                    ) {
                        updateCategoriesFromContent()
                    }
                }

                UIEventMessageType.CATEGORY_DRAWER_SELECTIONS_CHANGED -> {
                    // Rebuilds the selection in item order, not click order. For example, items
                    // [A, B, C] with selected indexes {2, 0} give filteredItems [A, C].
                    val selectedIndexes = categoriesAdapter.getSelectedIndexes()
                    filteredItems = ArrayList()
                    items.forEachIndexed { index, tmpItem ->
                        if (selectedIndexes.contains(index)) {
                            filteredItems.add(tmpItem)
                        }
                    }
                    binding.categoriesDrawerInclude.activeCategoriesRecycler.adapter?.notifyDataSetChanged()
                    showActiveCategoryView()
                }

                UIEventMessageType.HOME_PAGE_UPDATE,
                UIEventMessageType.CATEGORY_GAMES_UPDATED -> {
                    updateCategoriesFromContent()
                    dependencyCheck()
                }

                UIEventMessageType.CASINO_HOME_PAGE_UPDATE -> {
                    val command = (event as CasinoHomePageEventMessage<*>).getCommand()

                    // Only the nav-bar-height command acts here. A null command falls through to
                    // the empty branch.
                    when ((command)?.getEvent()) {
                        CasinoHomePageUpdate.Event.UPDATE_NAV_BAR_HEIGHT -> {
                            updateCategoryDrawerMaxHeight()
                        }

                        else -> {}
                    }
                }

                UIEventMessageType.SYSTEM_UI_VISIBILITY_UPDATED -> {
                    updateTopNavBarHeight()
                }

                else -> {}
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    override fun onResume() {
        super.onResume()
        updateBlur()
        updateTopNavBarHeight()
        updateCategoryDrawerMaxHeight()
        // The stale list is cleared and announced before the rebuild. If the provider then reports
        // no elements, items stays empty after resume.
        items.clear()
        if (::categoriesAdapter.isInitialized) categoriesAdapter.notifyDataSetChanged()
        updateCategoriesFromContent()
        if (::activeCategoriesAdapter.isInitialized) activeCategoriesAdapter.notifyDataSetChanged()
    }

    private fun initBottomSheet() {
        // from() throws IllegalArgumentException when the view's layout params don't carry a
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.categoriesDrawerInclude.categoriesDrawer)
        clipCorners()

        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            // With the full-screen feature, the drawer takes left and right window insets so it
            // clears the side system bars.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.categoriesDrawerInclude.categoriesDrawer,
                DrawerInsetsConfig(left = true, right = true)
            )
        }

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (binding?.categoriesDrawerInclude != null) {
                    // Animates the layout changes of the next pass inside the design bottom sheet,
                    // if that view exists.
                    view
                        ?.findViewById<ViewGroup>(R.id.design_bottom_sheet)
                        ?.let { TransitionManager.beginDelayedTransition(it, null) }

                    if (newState == BottomSheetBehavior.STATE_EXPANDED) logCategoriesViewedEvent()
                }
                // The provider is told of every state change, even when the drawer bindings are
                // gone.
                getCasinoHomePageProvider().onBottomSheetStateChanged()
            }

            // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.25, for example, the
            // open controls get alpha 0.25 and the closed indicators 0.75, with both visible.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateBlur()

                binding?.categoriesDrawerInclude?.let { binding ->
                    val controlsWhenOpen =
                        listOf(
                            binding.controlsWhenOpenContainer,
                            binding.categoriesListScrollView,
                            binding.categoriesTitleText
                        )
                    val indicatorsWhenClosed =
                        mutableListOf<View>(binding.controlsWhenClosedContainer)

                    // The no-selection header fades with the closed controls only while nothing is
                    // selected. Otherwise its alpha is left as it was.
                    if (filteredItems.isEmpty()) {
                        indicatorsWhenClosed.add(binding.noCategoriesSelectedHeader)
                    }

                    controlsWhenOpen.forEach { it.alpha = slideOffset }
                    indicatorsWhenClosed.forEach { it.alpha = 1 - slideOffset }
                    when {
                        // Exact end values hide the opposite container. Any offset in between
                        // keeps both containers visible so the cross-fade can be seen.
                        slideOffset == 0f -> {
                            binding.controlsWhenOpenContainer.visibility = View.GONE
                            binding.controlsWhenClosedContainer.visibility = View.VISIBLE
                        }

                        slideOffset == 1f -> {
                            binding.controlsWhenClosedContainer.visibility = View.GONE
                            binding.controlsWhenOpenContainer.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.controlsWhenClosedContainer.visibility = View.VISIBLE
                            binding.controlsWhenOpenContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        bottomSheetBehavior.apply {
            // Replaces every registered callback with this one
            setBottomSheetCallback(bottomSheetCallback)
            // Calling onSlide directly with the end offset sets alphas and visibility for the
            // restored state at once.
            if (categoriesDrawerState == BottomSheetBehavior.STATE_EXPANDED) {
                setBottomSheetVisibility(true)
                bottomSheetCallback.onSlide(binding.categoriesDrawerInclude.categoriesDrawer, 1f)
            } else {
                setBottomSheetVisibility(false)
                bottomSheetCallback.onSlide(binding.categoriesDrawerInclude.categoriesDrawer, 0f)
            }
        }
    }

    private fun initCategoriesDrawer() {
        // Without a context, the whole drawer setup is skipped and categoriesAdapter stays
        // uninitialized.
        context?.let {
            val categoriesBinding = binding.categoriesDrawerInclude

            if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
                // The peek height is reset from the dimension before the bottom inset is added, so
                // repeated inset passes don't stack. For example, a base of 56 px and an inset of
                // 48 px give 104 px.
                ViewCompat.setOnApplyWindowInsetsListener(
                    categoriesBinding.drawerMainBody,
                    DrawerInsetsConfig(bottom = true, onApplyInsets = { _, insets ->
                        BottomSheetBehavior.from(
                            categoriesBinding.categoriesDrawer
                        ).apply {
                            // Peek height grows by the window inset
                            this.peekHeight = resources.getDimensionPixelSize(DimenIds.casino_category_bottom_sheet_peek_height)
                            this.peekHeight += insets.systemWindowInsetBottom
                        }
                        insets
                    })
                )
            }

            binding.categoriesDrawerInclude.categoriesDrawer.visibility = View.VISIBLE
            // Items may still be empty here, so the first indexes can be empty.
            // updateCategoriesFromContent then refills items and resets the selection from
            // filteredItems.
            categoriesAdapter = CasinoCategoriesAdapter(
                it,
                items,
                buildSelectedIndexes()
            )
            updateCategoriesFromContent()
            categoriesBinding.categoriesList.adapter = categoriesAdapter
            // The list shows the empty view when the adapter has no rows.
            categoriesBinding.categoriesList.emptyView = categoriesBinding.empty
            categoriesBinding.controlsWhenOpenContainer.setOnClickListener {
                setBottomSheetVisibility(false)
                logCategoriesClosedEvent()
            }
            categoriesBinding.controlsWhenClosedContainer.setOnClickListener { setBottomSheetVisibility(true) }
            // Show-selected only collapses the drawer and logs the current selection. It doesn't
            // change filteredItems.
            categoriesBinding.showButtons.showSelectedButton.setOnClickListener {
                setBottomSheetVisibility(false)
                logSelectedCategoriesEvent()
            }
            categoriesBinding.showButtons.showAllButton.setOnClickListener {
                // The adapter selects all entries first, then the tap is logged and the drawer
                // collapses.
                categoriesAdapter.showAll()
                logShowAllCategoriesEvent()
                setBottomSheetVisibility(false)
            }
            initActiveCategoryView()
            showActiveCategoryView()
        }
    }

    private fun setBottomSheetVisibility(visible: Boolean) {
        // Only the expanded and collapsed states are ever set here.
        bottomSheetBehavior.state = if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun showActiveCategoryView() {
        binding.categoriesDrawerInclude.apply {
            // Show-selected is enabled, and the chip row shown, only while at least one category
            // is selected.
            if (filteredItems.isEmpty()) {
                showButtons.showSelectedButton.isEnabled = false
                activeCategoriesRecycler.visibility = View.GONE
            } else {
                showButtons.showSelectedButton.isEnabled = true
                activeCategoriesRecycler.visibility = View.VISIBLE
            }
            enableShowAllButton()
        }
    }

    private fun initActiveCategoryView() {
        // The data set is always the current filteredItems. The unchecked cast treats each
        // CasinoCategoryItem as an AdapterItem. A fresh empty Bundle is returned for parameters on
        // every call.
        activeCategoriesAdapter = ActiveCategoriesAdapter(
            object : AdapterInterface {
                @Suppress("UNCHECKED_CAST")
                override fun <T> getDataSet(): List<AdapterItem> {
                    return filteredItems as List<AdapterItem>
                }

                override fun getParameters(): Bundle {
                    return Bundle()
                }
            },
            AnalyticsItemClickListener()
        )
        // Registers the indicator delegate so items of the CASINO_CATEGORY_INDICATOR holder type
        // can be bound. The chips are then laid out in a horizontal row.
        @Suppress("UNCHECKED_CAST")
        activeCategoriesAdapter.delegatesManager.addDelegate(
            ViewHolderType.CASINO_CATEGORY_INDICATOR,
            CategoryIndicatorDelegate() as AdapterDelegate<List<AdapterItem>>
        )

        activeCategoriesAdapter.notifyDataSetChanged()
        binding.categoriesDrawerInclude.activeCategoriesRecycler.adapter = activeCategoriesAdapter
        binding.categoriesDrawerInclude.activeCategoriesRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Nested, not inner, so it holds no fragment reference. It tags a collapsed-drawer tap with
     * the icon and text from extras. Missing keys become empty strings, and null extras send no
     * event.
     */
    class AnalyticsItemClickListener : OnItemClickListener<AdapterItem> {
        override fun onItemClick(item: AdapterItem, position: Int, extras: Bundle?) {
            extras?.let {
                val attributes = mapOf(
                    Pair(AttributeKeys.ICON.getKey(), it.getString("Icon") ?: ""),
                    Pair(AttributeKeys.ICON_TEXT.getKey(), it.getString("Text") ?: ""),
                )
                AppDepComponent.componentDep.getAnalyticsHandler()
                    .tagEvent(Events.CATEGORY_DRAWER_COLLAPSED_TAPPED.getTag(), attributes)
            }

        }
    }

    private fun updateCategoriesFromContent() {
        // Refills items only when the provider reports elements; otherwise items is left
        // untouched. The show-all button is re-evaluated either way.
        if (AppDepComponent.componentDep.getContentProviderInterface().hasGameCategoryDictionaryElements()) {
            AppDepComponent.componentDep.getContentProviderInterface().getGameCategoryDictionaryElements()
                .let { gameCategoryDictionaryElements ->
                    items.clear()

                    gameCategoryDictionaryElements.forEach { element ->
                        items.add(
                            CasinoCategoryItem(
                                element.getId(),
                                element.getDescription(),
                                element.getUrlFriendlyName(),
                                element.getImagePath(),
                                element.getActiveImagePath()
                            )
                        )
                    }
                    // The selection is re-derived by description after the refill, so picks
                    // survive a reorder of the content.
                    updateCategoriesLayoutHeight(items.size)
                    categoriesAdapter.setSelectedIndexes(buildSelectedIndexes())
                    categoriesAdapter.notifyDataSetChanged()
                }
        }
        enableShowAllButton()
    }

    private fun updateCategoriesLayoutHeight(itemCount: Int) {
        val categoriesListLayoutParams = (binding.categoriesDrawerInclude.categoriesList.layoutParams)
        // Sizes the list to fit every row, plus scroll protection. For example, 10 rows of 48 px
        // with 16 px protection give 496 px.
        categoriesListLayoutParams.height = (resources.getDimensionPixelSize(DimenIds.casino_category_list_item_height) * itemCount) +
                resources.getDimensionPixelSize(DimenIds.casino_category_list_scroll_protection)
        binding.categoriesDrawerInclude.categoriesList.layoutParams = categoriesListLayoutParams
    }

    /**
     * Matches by description, not by id or position. With filteredItems [B] and items [A, B, C]
     * the result is [1], and repeated descriptions would all be selected.
     */
    private fun buildSelectedIndexes(): ArrayList<Int> {
        val filteredItemsDescriptions = ArrayList<String>()
        filteredItems.forEach { item -> filteredItemsDescriptions.add(item.getDescription()) }
        val result = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (filteredItemsDescriptions.contains(item.getDescription())) {
                result.add(index)
            }
        }
        return result
    }

    private fun clipCorners() {
        binding.categoriesDrawerInclude.categoriesDrawer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val cornerRadius = resources.getDimensionPixelSize(DimenIds.casino_category_drawer_top_corner_radius)
                // The outline extends cornerRadius below the view's bottom, so only the top
                // corners appear rounded. clipToOutline then clips the children to that shape.
                outline.setRoundRect(0, 0, view.width, view.height + cornerRadius, cornerRadius.toFloat())
            }
        }
        binding.categoriesDrawerInclude.categoriesDrawer.clipToOutline = true
    }

    private fun enableShowAllButton() {
        // Show-all is enabled only when the adapter has entries.
        binding.categoriesDrawerInclude.showButtons.showAllButton.isEnabled = !categoriesAdapter.isEmpty()
    }

    private fun logCategoriesClosedEvent() {
        AppDepComponent.componentDep.getAnalyticsHandler().tagEvent(Events.CATEGORY_FILTER_CLOSED.getTag())
    }

    private fun logCategoriesViewedEvent() {
        AppDepComponent.componentDep.getAnalyticsHandler().tagEvent(Events.CATEGORY_FILTER_VIEWED.getTag())
    }

    private fun logSelectedCategoriesEvent() {
        val categories = getSelectedCategories()
        AppDepComponent.componentDep.getAnalyticsHandler()
            .tagEvent(Events.CATEGORY_SHOW_SELECTED_TAPPED.getTag(), categories)
    }

    private fun logShowAllCategoriesEvent() {
        AppDepComponent.componentDep.getAnalyticsHandler().tagEvent(Events.CATEGORY_SHOW_ALL_TAPPED.getTag())
    }

    internal fun updateCategoryDrawerMaxHeight() {
        // An unmeasured root defers the work to DrawerMaxHeightListener, which is attached to the
        // root's layout observer.
        if (binding.root.measuredHeight == 0) {
            binding.root.let { coordinatorLayout ->
                coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    DrawerMaxHeightListener(
                        coordinatorLayout,
                        this
                    )
                )
            }
        } else {
            val categoriesBinding = binding.categoriesDrawerInclude
            // For example, a root of 2000 px, a nav bar of 300 px and padding of 24 px give a max
            // height of 1676 px.
            val maxHeight = binding.root.measuredHeight -
                    (getCasinoHomePageProvider().topNavBarHeight +
                            resources.getDimensionPixelSize(DimenIds.casino_category_padding_between_navbar))

            val bottomSheetLayoutParams =
                ConstraintSet().apply {
                    clone(categoriesBinding.root)
                    this.getConstraint(ViewIds.categoriesBlurView).layout.heightMax = maxHeight
                }

            bottomSheetLayoutParams.applyTo(categoriesBinding.root)
            // Re-requesting insets reruns the inset listeners, such as the one that sets the peek
            // height, after the layout change.
            ViewCompat.requestApplyInsets(binding.root)
        }
    }

    private fun updateBlur() = UIEventNotifier.invoke(UIEventMessageType.BLUR_UPDATE)

    /**
     * The !! throws NullPointerException when the orchestrator has no casino home page provider.
     */
    internal fun getCasinoHomePageProvider() =
        AppDepComponent.componentDep.orchestratorInterface.casinoHomePageProvider!!

    /**
     * Produces one entry whose value joins the selected descriptions in filter order, for example
     * "Slots,Live", or an empty string when nothing is selected.
     */
    private fun getSelectedCategories(): Map<String, String> {
        val tempList = ArrayList<String>()
        for (item in filteredItems) tempList.add(item.getDescription())

        val result = LinkedHashMap<String, String>()
        result[AttributeKeys.CATEGORY_KEY.getKey()] = tempList.joinToString(",")

        return result
    }

    private fun updateTopNavBarHeight() {
        // Runs only while a view exists. Every call adds one more layout listener to each
        // container.
        if (view != null) {
            binding.navBarUpperContainer.let { navBarUpper ->
                navBarUpper
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(
                        NavBarUpperHeightListener(navBarUpper, this)
                    )
            }

            binding.navBarUpperPreferencesContainer.let { navBarUpperPreferences ->
                navBarUpperPreferences
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(
                        NavBarPreferencesHeightListener(navBarUpperPreferences, this)
                    )
            }
        }
    }

    override fun createChildFragments() {
        // The navigation bars are requested before the games grid. A null presentation layer skips
        // the grid.
        createNavigationFragments()
        getPresentationLayer()?.showCasinoGamesGrid(childFragmentManager)
    }

    override fun createNavigationFragments() {
        // Nav bars are added only when the user constants report post checks completed. A null
        // user-constants interface counts as not completed.
        getPresentationLayer()
            ?.takeIf { AppDepComponent.componentDep.getUserConstantsInterface()?.pipelinePostChecksCompleted() == true }
            ?.let {
                it.showCasinoUpperNavBar(childFragmentManager)
                it.showPreferencesNavBar(childFragmentManager)
            }
    }

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and onViewCreated.
         */
        const val FILTER_ITEMS_PARCEL_KEY = "FILTER_ITEMS_PARCEL_KEY"
        const val CATEGORY_ACTIVE_IMAGE_TAG = "CategoryActiveImage"
        const val CATEGORY_DRAWER_STATE = "CATEGORY_DRAWER_STATE"
    }
}
