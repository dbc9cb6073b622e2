/*
 * Shows a grid of casino games in a RecyclerView whose GridLayoutManager sizes each tile through a
 * span lookup, with the data set, game index range and selected view type all read from the shared
 * home-page provider. Home-page event messages from the event bus are only queued and are applied
 * later in uiReadyToBeUpdated, which refreshes the adapter, resets the preferences bar scroll
 * listener and restores the visible game position. Grid scroll state and pager state go into one
 * bundle, either through onSaveInstanceState or, when that did not run since the last resume,
 * through the presentation layer in onDestroyView. onViewStateRestored reads from whichever of the
 * two sources has a bundle.
 */
package com.calbeza.component.components.casino.gamespage

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.CasinoGamesPageBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.homepage.CasinoHomePageEventMessage
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate
import com.calbeza.component.components.casino.prefs.GamesViewType
import com.calbeza.component.components.casino.prefs.PrefsNavBarScrollListener
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.UIEventNotifier as BlurUpdater
import org.greenrobot.eventbus.Subscribe
import footer.FooterDelegate
import spacer.SpacerDelegate

class CasinoGamesPageFragment : BaseBindingFragment<CasinoGamesPageBinding>(), UiEventReceiver {
    companion object {
        val TAG: String = CasinoGamesPageFragment::class.java.canonicalName ?: ""
        /**
         * Key for the grid layout manager's saved state inside the shared bundle; the pager
         * delegate writes its own entries into the same bundle.
         */
        private const val BUNDLE_KEY = "GAMES_GRID_LAYOUT_MANAGER_STATE"
    }

    /**
     * Set when state is saved and cleared in onResume, so onDestroyView hands a second copy to the
     * presentation layer only when the system did not already save one.
     */
    private var onSaveInstanceWasCalled = false
    /**
     * Layout manager state taken in onPause and applied again in onResume.
     */
    private var recyclerParcel: Parcelable? = null
    private var pageRecyclerAdapter: ActiveCategoriesAdapter? = null
    private val onItemClickListener = ItemClickListener()
    private var prefsNavBarScrollListener: PrefsNavBarScrollListener? = null
    /**
     * Looked up again on every access; the !! throws if the orchestrator has no home-page
     * provider.
     */
    private val casinoHomePageProvider get() = AppDepComponent.componentDep.orchestratorInterface.casinoHomePageProvider!!

    private val spanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            // Footers, spacers and any unknown type span the full row (spanCount); game pods get
            // their width from spanUnits, using their adapter position and the games index range.
            override fun getSpanSize(position: Int): Int {
                val type = pageRecyclerAdapter?.getItemViewType(position)
                if (type == ViewHolderType.FOOTER.value || type == ViewHolderType.SPACER.value) {
                    return CasinoTileType.Spans.spanCount
                }
                if (type == ViewHolderType.GAME_POD.value) {
                    return CasinoTileType.Spans.spanUnits(
                        position,
                        (pageRecyclerAdapter?.adapterInterface as CasinoGameBasedAdapterInterface).gamesIndexRange
                    )
                }
                return CasinoTileType.Spans.spanCount
            }
        }

    private val layoutManager =
        object : GridLayoutManager(context, CasinoTileType.Spans.spanCount, RecyclerView.VERTICAL, false) {
            // With a single item, forward focus search moves down instead when possible.
            override fun onInterceptFocusSearch(
                focused: View,
                direction: Int
            ): View? {
                // The default result is computed first so it can serve as the fallback below.
                val next = super.onInterceptFocusSearch(focused, direction)
                pageRecyclerAdapter
                    ?.takeIf { it.itemCount == 1 && direction == View.FOCUS_FORWARD }
                    ?.let {
                        // With exactly one item and a forward search, focus tries to move
                        // downward, and falls back to the default target when nothing lies below.
                        return focused.focusSearch(View.FOCUS_DOWN) ?: next
                    }
                return next
            }
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Every completed layout pass creates a BLUR_UPDATE notifier.
                BlurUpdater(UIEventMessageType.BLUR_UPDATE)
            }
        }

    /**
     * Returns the game index relative to the start of the games section. In the Large branch, a
     * first fully visible adapter position of 7 with games starting at 2 gives 5. Each branch
     * queries the opposite widget from the one setCurrentlyVisibleGamePosition uses for the same
     * type. The view-type handler calls this before notifyDataSetChanged, while the previous
     * layout is still attached.
     */
    private fun getCurrentlyVisibleGamePosition(): Int {
        val firstGameIndex = (pageRecyclerAdapter?.adapterInterface as CasinoGameBasedAdapterInterface)
            .gamesIndexRange.first

        return when (casinoHomePageProvider.selectedGamesViewType) {
            GamesViewType.Small -> binding.casinoGamesPageRecyclerView
                .findViewById<ViewPager2>(ViewIds.gameInfoPagerContainer)
                ?.currentItem ?: firstGameIndex
            GamesViewType.Large -> {
                val gamesVisibleGridPosition =
                    (binding.casinoGamesPageRecyclerView.layoutManager as? GridLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition()
                        ?: firstGameIndex
                gamesVisibleGridPosition - firstGameIndex
            }
        }
    }

    /**
     * Takes a position relative to the first game. Large drives the pager, and Small scrolls the
     * grid to the absolute adapter position.
     */
    private fun setCurrentlyVisibleGamePosition(position: Int) {
        val firstGameIndex = (pageRecyclerAdapter?.adapterInterface as CasinoGameBasedAdapterInterface)
            .gamesIndexRange.first

        when (casinoHomePageProvider.selectedGamesViewType) {
            GamesViewType.Large -> {
                // Scrolls to the top first, because the pager is looked up as item 0.
                binding.casinoGamesPageRecyclerView.scrollToPosition(0)
                // The pager is only available after the list has been laid out again.
                view?.post {
                    // The pager is moved without animation, and only when item 0 is the viewpager
                    // type.
                    pageRecyclerAdapter?.let { gameGridAdapter ->
                        if (gameGridAdapter.getItemViewType(0) == ViewHolderType.CASINO_GAMES_VIEWPAGER.value) {
                            binding.casinoGamesPageRecyclerView.findViewById<ViewPager2>(ViewIds.gameInfoPagerContainer)
                                ?.setCurrentItem(position, false)
                        }
                    }
                }
            }

            GamesViewType.Small -> {
                // For example, games starting at adapter position 2 and position 5 give 7, which
                // is placed topNavBarHeight pixels below the top edge.
                val positionWithOffset = firstGameIndex + position
                (binding.casinoGamesPageRecyclerView.layoutManager as? GridLayoutManager)
                    ?.scrollToPositionWithOffset(positionWithOffset, casinoHomePageProvider.topNavBarHeight)
            }
        }
    }

    /**
     * Both containers are searched from the root view, not from this fragment's layout. If either
     * is missing, no listener is attached, and the later resetPosition calls do nothing through
     * the safe call.
     */
    private fun initPrefsBarScrolling() {
        val firstItemUpperPrefsContainer = binding.casinoGamesPageRecyclerView.rootView
            .findViewById<View>(ViewIds.navBarUpperPreferencesContainer) ?: return

        val stickyBar = binding.casinoGamesPageRecyclerView.rootView
            .findViewById<View>(ViewIds.navBarSortMenuContainer) ?: return

        prefsNavBarScrollListener = PrefsNavBarScrollListener(
            firstItemUpperPrefsContainer,
            stickyBar
        )

        binding.casinoGamesPageRecyclerView.addOnScrollListener(prefsNavBarScrollListener!!)
    }
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Fills a fresh bundle for onDestroyView, using the same steps as the system save.
     */
    private fun saveInstanceState(): Bundle {
        val bundle = Bundle()
        saveInstanceState(bundle)
        return bundle
    }

    private fun saveInstanceState(bundle: Bundle) {
        onSaveInstanceWasCalled = true
        // Stores the grid scroll state before the adapter is detached and reattached; setting the
        // adapter to null makes RecyclerView recycle all of its current views.
        bundle.putParcelable(BUNDLE_KEY, binding.casinoGamesPageRecyclerView.layoutManager?.onSaveInstanceState())
        binding.casinoGamesPageRecyclerView.adapter = null
        binding.casinoGamesPageRecyclerView.adapter = pageRecyclerAdapter

        (pageRecyclerAdapter
            ?.delegatesManager
            ?.getDelegateForViewType(ViewHolderType.CASINO_GAMES_VIEWPAGER.value)
                as? CasinoGamesViewPagerDelegate)?.onSaveInstanceState(bundle)

        // The base fragment saves into the same bundle as well.
        super.onSaveInstanceState(bundle)
    }

    private fun initView() {

        // The interface reads the provider on every call, so the data set and the games range
        // follow provider changes after each notify.
        pageRecyclerAdapter = ActiveCategoriesAdapter(
            object : CasinoGameBasedAdapterInterface {
                override fun <T> getDataSet(): List<AdapterItem> = casinoHomePageProvider.getGridDataSet()
                override fun getParameters(): Bundle = Bundle()
                override val gamesIndexRange get() = casinoHomePageProvider.getGamesIndexRange
            },
            onItemClickListener
        )

        // Each view type used by the span lookup and the event handlers needs a delegate
        // registered here.
        pageRecyclerAdapter?.delegatesManager?.let {
            it.addDelegate(ViewHolderType.SPACER, SpacerDelegate())
            it.addDelegate(ViewHolderType.GAME_POD, GamePodDelegate())
            it.addDelegate(ViewHolderType.CASINO_GAMES_VIEWPAGER, CasinoGamesViewPagerDelegate())
            it.addDelegate(ViewHolderType.FOOTER, FooterDelegate())
        }

        binding.casinoGamesPageRecyclerView.adapter = pageRecyclerAdapter
        // The span lookup is set before the layout manager is attached, so the first layout
        // already uses it.
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.casinoGamesPageRecyclerView.layoutManager = layoutManager
        pageRecyclerAdapter?.notifyDataSetChanged()
    }

    private fun logVisibleGamesSize(gamesViewType: String) {
        // Only the exact name "Large" maps to the large-grid event; any other name is tagged as
        // the small grid.
        val eventTag = if (gamesViewType == "Large") {
            AnalyticsTags.Events.LARGE_GAMES_GRID_VIEWED.tag
        } else {
            AnalyticsTags.Events.SMALL_GAMES_GRID_VIEWED.tag
        }

        AppDepComponent.componentDep.analyticsHandler.tagEvent(eventTag)
    }

    private fun restoreInstanceState(bundle: Bundle) {
        // The list stays invisible while the grid and pager states are both applied, and becomes
        // visible again afterwards.
        binding.casinoGamesPageRecyclerView.visibility = View.INVISIBLE
        binding.casinoGamesPageRecyclerView.layoutManager
            ?.onRestoreInstanceState(bundle.getParcelable(BUNDLE_KEY))

        (pageRecyclerAdapter
            ?.delegatesManager
            ?.getDelegateForViewType(ViewHolderType.CASINO_GAMES_VIEWPAGER.value)
                as? CasinoGamesViewPagerDelegate)?.onRestoreInstanceState(bundle)

        binding.casinoGamesPageRecyclerView.visibility = View.VISIBLE
    }

    override fun getAnalyticsTag(): String = casinoHomePageProvider.getAnalyticsTag()

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.replace(ViewIds.homeScreenChildContainer, this@CasinoGamesPageFragment, TAG)

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) =
            CasinoGamesPageBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        registerForEvents = true
        receiveEventsInBackground = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        if (!onSaveInstanceWasCalled)
            // Without a system save, the state is parked under TAG so the next view can restore it
            // in onViewStateRestored.
            presentationLayer?.saveSavedStateBundle(TAG, saveInstanceState())

        prefsNavBarScrollListener?.let {
            // The listener, adapter and layout manager are released here, before
            // super.onDestroyView runs.
            binding.casinoGamesPageRecyclerView.removeOnScrollListener(it)
        }
        prefsNavBarScrollListener = null

        binding.casinoGamesPageRecyclerView.adapter = null
        pageRecyclerAdapter = null
        binding.casinoGamesPageRecyclerView.layoutManager = null

        super.onDestroyView()
    }

    @Subscribe
    fun onEventMessage(eventMessage: CasinoHomePageEventMessage<*>) {
        // Events may arrive on a background thread, so they are only queued here and handled later
        // in uiReadyToBeUpdated.
        addToUIEventQueue(eventMessage)
    }

    override fun onPause() {
        recyclerParcel = binding.casinoGamesPageRecyclerView.layoutManager?.onSaveInstanceState()
        super.onPause()
    }
    override fun onResume() {
        recyclerParcel?.let { parcelable ->
            binding.casinoGamesPageRecyclerView.layoutManager?.onRestoreInstanceState(parcelable)
        }
        super.onResume()
        // Cleared after resuming, so the next onDestroyView without a system save parks the state
        // again.
        onSaveInstanceWasCalled = false
    }
    override fun onSaveInstanceState(outState: Bundle) = saveInstanceState(outState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPrefsBarScrolling()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The system bundle wins. Otherwise the parked bundle is taken and consumed, so it is
        // applied at most once. With neither, nothing is restored and super receives null.
        val bundle = savedInstanceState ?: presentationLayer?.getAndConsumeSavedStateBundle(TAG)
        bundle?.let(::restoreInstanceState)
        super.onViewStateRestored(bundle)
    }

    override fun uiReadyToBeUpdated() {
        // Drains the whole queue. Every event, including ignored types, is passed on to the base
        // handler after this switch.
        while (hasUIEvents()) with(uiEvent) {
            when (uiEventType) {
                UIEventMessageType.CASINO_HOME_PAGE_UPDATE -> {
                    (this as CasinoHomePageEventMessage<*>).command?.event?.run {
                        when (this) {
                            CasinoHomePageUpdate.Event.UPDATED_SELECTED_CATEGORIES -> {
                                pageRecyclerAdapter?.notifyDataSetChanged()
                                prefsNavBarScrollListener?.resetPosition()
                                // A new category selection always starts again from the first
                                // game.
                                setCurrentlyVisibleGamePosition(0)
                            }

                            CasinoHomePageUpdate.Event.UPDATED_SELECTED_GAMES_VIEW_TYPE -> {
                                // The position is captured before the refresh and reapplied
                                // afterwards, so the same game stays in view across the layout
                                // switch.
                                val gamePosition = getCurrentlyVisibleGamePosition()
                                pageRecyclerAdapter?.notifyDataSetChanged()
                                prefsNavBarScrollListener?.resetPosition()
                                setCurrentlyVisibleGamePosition(gamePosition)
                                logVisibleGamesSize(casinoHomePageProvider.selectedGamesViewType.name)
                            }

                            CasinoHomePageUpdate.Event.UPDATE_NAV_BAR_HEIGHT -> {
                                pageRecyclerAdapter?.let {
                                    // Rebinds only item 0, and only when item 0 is a spacer.
                                    if (it.getItemViewType(0) == ViewHolderType.SPACER.value) it.notifyItemChanged(0)
                                }
                            }

                            CasinoHomePageUpdate.Event.NOTIFY_DATASET_CHANGED -> {
                                // Refreshes everything without changing the current game position.
                                pageRecyclerAdapter?.notifyDataSetChanged()
                                prefsNavBarScrollListener?.resetPosition()
                            }

                            else -> {}
                        }
                    }
                }
                else -> {}
            }
            super.uiReadyToBeUpdated(this)
        }
    }
}
