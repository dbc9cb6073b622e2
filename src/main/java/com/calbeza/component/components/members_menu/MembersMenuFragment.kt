/*
 * Shows a drop-down members menu as a fragment added over the main container. It lists regulatory
 * links, a user info header, a tab row and the selected tab's items in one RecyclerView. Event bus
 * messages are queued and then drained in uiReadyToBeUpdated, which rebuilds rows, switches tabs,
 * refreshes counts or moves claimed offers, and then tells GridRecyclerAdapter what changed. The
 * adapter reads menuItems, counts and parameters live through a data source built in onCreate, so
 * that list is the state every update edits. Opening and closing animate the container height with
 * a ValueAnimator, and the fragment is popped off the back stack only when the close animation
 * ends.
 */
package com.calbeza.component.components.members_menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.AnimRes
import com.calbeza.component.DimenIds
import com.calbeza.component.IntegerIds
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.DisplayableItem
import app.callbacks.ServiceAction
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.analytics.AnalyticsTags.Screens
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersCancelDialog
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabData
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabDataImpl
import com.calbeza.component.components.stepup_verification.StepUpVerificationViewModel
import com.calbeza.component.enums.LinkType
import com.calbeza.component.feeds.MenuLink
import com.calbeza.component.feeds.MenuLinksGroupDictionary
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.LoginCompletionListener
import com.calbeza.component.interfaces.OnOfferAddedListener
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UiEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.addSiblingViewsFocusabilityBlocker
import com.calbeza.component.utilities.executeAfterAllAnimationsAreFinished
import org.greenrobot.eventbus.Subscribe
import links.handleLink
import java.io.Serializable

class MembersMenuFragment : BaseBindingFragment<MembersMenuBinding>(), UiEventReceiver {

    companion object {
        /**
         * Used both as the fragment tag and as the back stack name, so removeMembersMenuFragment
         * can pop exactly this entry.
         */
        val TAG: String = MembersMenuFragment::class.java.canonicalName.orEmpty()

        /**
         * Number of header rows (user info and tab row) that follow the regulatory links;
         * createMenuItems adds regulatory items first, then these two rows, so tab content starts
         * at the regulatory count plus this value.
         */
        const val TAB_INDEX_START = 2

        /**
         * Tells the receiver of a close request that the menu has closed.
         */
        @JvmStatic
        fun sendCloseResult(receiver: ResultReceiver, bundle: Bundle?) {
            // Result code 1 is sent with the caller's bundle once the close animation has
            // finished.
            receiver.send(1, bundle)
        }

        @JvmStatic
        fun onMenuItemClick(fragment: MembersMenuFragment, view: View) {
            // Static wrapper used by the container's click listener; any tap on the container
            // closes the menu.
            fragment.closeMenu()
        }

        @JvmStatic
        fun onParentLayoutClick(fragment: MembersMenuFragment, view: View) {
            // Tapping the area around the list also closes the menu.
            fragment.closeMenu()
        }

        @JvmStatic
        fun runAnimateOpenMenu(fragment: MembersMenuFragment) {
            // Posted from onViewCreated so the open animation starts after the view has been laid
            // out.
            fragment.animateOpenMenu()
        }
    }
    /*** GET DEPENDENCIES ****************************************************/
    val provider: MembersMenuProvider? = AppDepComponent.componentDep.membersMenuProvider
    /*** LOCAL VARIABLES ****************************************************/
    private val onItemClickListener: OnItemClickListener<AdapterItem> = ItemClickListener(this)
    /**
     * Restored from saved state and handed to the adapter through the data source's getParameters.
     */
    private var menuParameters: Bundle? = Bundle()
    /**
     * Backing list for the adapter, rebuilt in place by createMenuItems and recreateMenuTabs, and
     * saved as a Serializable so it survives process death.
     */
    private var menuItems: MutableList<DisplayableItem> = ArrayList()
    /**
     * Local copy of the provider's My Offers data, refreshed before rebuilds and used to locate
     * offers by token.
     */
    private var myOffers: MyOffersTabData? = null
    /**
     * Becomes false as soon as a close starts; a recreated fragment that restores false removes
     * itself instead of reopening.
     */
    private var openMenu = true
    private var isProgressBarVisible = false
    /*** MEMBER VARIABLES ****************************************************/
    private lateinit var adapter: GridRecyclerAdapter
    /*** ANIMATOR VARIABLE ****************************************************/
    private var valueAnimator: ValueAnimator? = null
    /*** ANALYTICS ****************************************************/
    override fun getAnalyticsTag(): String {
        // Reports the My Offers screen tag only while that tab is selected in the provider; other
        // tabs use the base tag.
        return if (provider?.membersTabSelectedV8 == MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS) {
            Screens.MY_OFFERS_TAB.tag
        } else {
            super.getAnalyticsTag()
        }
    }
    /*** UI EVENT RECEIVER FUNCTIONS ****************************************************/
    override fun uiReadyToBeUpdated() {
        // Drains every queued event in order, and each one is passed to the base class after it is
        // handled.
        while (hasUIEvents()) {
            val uiEvent = uiEvent

            when(uiEvent.uiEventType) {
                UIEventMessageType.MEMBERS_MENU_UPDATE -> updateMenu()
                UIEventMessageType.MEMBERS_MENU_UPDATE_MESSAGE_COUNT -> updateMessageCount()
                // Rebuilds only when My Offers is the visible tab, so other tabs are left
                // untouched.
                UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_TAB -> updateOffersTabIfVisible()
                UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_COUNT -> updateOffersTabIcon()
                UIEventMessageType.MEMBERS_MENU_CLOSE -> {
                    (uiEvent as MembersMenuEvent).let {
                        // A close from an event can carry a ResultReceiver that is told when the
                        // close animation ends.
                        closeMenu(it.resultReceiver, it.resultData)
                    }
                }
                UIEventMessageType.MEMBERS_MENU_TAB_CHANGE -> updateMenuTabs()
                // Visibility follows the provider's status; a null provider hides the bar.
                UIEventMessageType.MEMBERS_MENU_PROGRESS_BAR_UPDATE -> setProgressBarVisible(provider?.progressBarStatus == true)
                UIEventMessageType.OFFER_UPDATED -> {
                    uiEvent.dataObject.let {
                        // A String payload is taken as the token of a claimed offer, and its
                        // position in the local offers list becomes the target index for the
                        // provider's copy of that offer. Any other payload triggers a general
                        // offers update.
                        when (it) {
                            is String -> {
                                (myOffers as? MyOffersTabDataImpl)?.myOffersTabDictionaryList?.let { list ->
                                    val index = list.indexOfFirst { offer -> offer.offerToken == it }
                                    updateClaimedOfferItem(it, index)
                                }
                            }
                            else -> {
                                handleMyOffersActionUpdate()
                            }
                        }
                    }
                }
                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }

        // A full refresh is issued here only while the list is in a layout pass.
        if (binding.membersMenuListView.isInLayout) {
            adapter.notifyDataSetChanged()
        }
    }

    /*** SHOW-HIDE MODAL HANDLING ****************************************************/
    private fun closeMenu() {
        closeMenu(null)
    }

    private fun closeMenu(receiver: ResultReceiver?, bundle: Bundle?) {
        // With a receiver, the close result is sent only after the animation ends; without one,
        // the menu closes with no callback.
        receiver?.let { receiver->
            closeMenu(object : LoginCompletionListener {
                override fun onComplete() {
                    sendCloseResult(receiver, bundle)
                }
            })
        } ?: run {
            closeMenu()
        }
    }

    @Subscribe
    fun onEventMessage(eventMessage: MembersMenuEvent) {
        // Events are queued rather than applied directly and are handled later in
        // uiReadyToBeUpdated.
        addToUIEventQueue(eventMessage)
    }

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // Added to the back stack under TAG, so popping by TAG with the inclusive flag removes
        // this fragment.
        ft.addToBackStack(TAG)
        return ft.add(ViewIds.mainContainer, this, TAG)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UiEventMessage<*>) {
        addToUIEventQueue(eventMessage)
    }

    private fun removeMembersMenuFragment() {
        // Skips the pop when the fragment is detached or already being removed.
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /*** FRAGMENT LIFE CYCLE ****************************************************/
    override fun injectLayout(inflater: LayoutInflater, parent: ViewGroup?): MembersMenuBinding {
        return MembersMenuBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setReceiveEventsInBackground(true)
        super.onCreate(savedInstanceState)

        // Defaults to the Account tab unless a saved tab name is found.
        var tab = MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT
        if (savedInstanceState != null) {
            //Handles process death
            openMenu = savedInstanceState.getBoolean("MENU_OPEN")
            // These keys mirror those written in onSaveInstanceState; the tab is stored by enum
            // name and turned back with valueOf.
            menuItems = savedInstanceState.getSerializable("MENU_LINKS") as MutableList<DisplayableItem>
            myOffers = savedInstanceState.getParcelable("MY_OFFERS")
            menuParameters = savedInstanceState.getParcelable("MENU_PARAMETERS")

            savedInstanceState.getString("MENU_TAB_SELECTED")?.let {
                MembersMenuTabsAdapterDelegate.TabType.valueOf(it)?.let { tabType ->
                    tab = tabType
                }
            }

            isProgressBarVisible = savedInstanceState.getBoolean("IS_PROGRESS_BAR_VISIBLE")
        } else {
            //Check for updates
            provider?.fetchData()
        }

        // Pushed to the provider so tab building and analytics read the same selection.
        provider?.membersTabSelectedV8 = tab
        stepUpVerificationViewModel = ViewModelProvider(this).get(StepUpVerificationViewModel::class.java)

        // Each getter reads the current field or provider value on every call, so later rebuilds
        // of menuItems and count changes reach the adapter without handing it new data.
        val dataSource:MembersMenuDataSource  = object :MembersMenuDataSource{
            override fun <T> getDataSet(): List<AdapterItem>  = menuItems
            override fun getMyOffersAvailableCount(): Int =
                provider?.myOffersTabAvailableCount ?: 0
            override fun getParameters(): Bundle? =
                menuParameters
            override fun getUnreadMessageCount(): Int =
                provider?.unreadMessagesCount ?: 0
        }

        // Created in onCreate so it exists before onViewCreated attaches it to the list.
        adapter = GridRecyclerAdapter(
                dataSource,
                onItemClickListener,
                stepUpVerificationViewModel
        )
    }

    private lateinit var stepUpVerificationViewModel: StepUpVerificationViewModel

    /**
     * The view model is created with no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onBackKeyPressed(): Boolean {
        // Back press closes the menu with animation and is always reported as handled.
        closeMenu()
        return true
    }

    override fun onDestroy() {
        MembersMenuUiEvent.invoke(UIEventMessageType.MEMBERS_DROPDOWN_REMOVED)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the animator's listeners, because they read binding and the view is going away.
        valueAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // The running animation is paused with the fragment and continued in onResume.
        valueAnimator?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        valueAnimator?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // let runs even when the tab is null, so state is always written and a null tab is stored
        // as a null name.
        provider?.membersTabSelectedV8.let {
            outState.putBoolean("MENU_OPEN", openMenu)
            outState.putSerializable("MENU_LINKS", menuItems as Serializable)
            outState.putParcelable("MY_OFFERS", myOffers)
            outState.putParcelable("MENU_PARAMETERS", menuParameters)
            outState.putString("MENU_TAB_SELECTED", it?.name)
            outState.putBoolean("IS_PROGRESS_BAR_VISIBLE", isProgressBarVisible)
            super.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addSiblingViewsFocusabilityBlocker(view)

        binding.membersMenuListView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MembersMenuFragment.adapter
            // Together with clipToOutline, the list is clipped to RoundedOutlineProvider's shape.
            outlineProvider = RoundedOutlineProvider(this)
            clipToOutline = true
        }

        // The saved state shows a close had already started, so the fragment removes itself
        // without animating.
        if (openMenu == false) {
            removeMembersMenuFragment()
        } else if (provider?.hasMenuItems() == true) {
            // Builds the rows, places the menu under the guide view after the next layout, and
            // posts the open animation so heights are measured on a laid-out view.
            createMenuItems()
            adapter.notifyDataSetChanged()
            positionMenuOnNextLayout()

            binding.membersMenuContainerLayout.post { runAnimateOpenMenu(this) }
        }

        binding.membersMenuContainerLayout.setOnClickListener { onMenuItemClick(this, it) }
        binding.membersMenuParentLayout.setOnClickListener { onParentLayoutClick(this, it) }
    }

    /*** MY OFFERS CLAIM HANDLING ****************************************************/
    private fun addOffer(offerPosition: Int, dictionary: DisplayableItem, recyclerPosition: Int) {
        // Posted so the insertion runs on the list's next message rather than inside the
        // provider's callback.
        binding.membersMenuListView.post {
            myOffers?.apply {
                // The same dictionary goes into the offers data at its offer position and into
                // menuItems at its row position.
                provider?.addDictionaryAtPosition(this, offerPosition, dictionary)
            }
            provider?.addDictionaryAtPosition(menuItems as ArrayList<DisplayableItem>, recyclerPosition, dictionary)
            adapter.notifyItemInserted(recyclerPosition)

            // Scrolls only when the inserted row is the last one; for example, an insert at row 7
            // into a list that then holds 8 rows.
            if (adapter.itemCount == recyclerPosition + 1) {
                binding.membersMenuListView.smoothScrollToPosition(recyclerPosition + 1)
            }
        }
    }

    private fun handleMyOffersActionUpdate() {
        myOffers?.let {
            // The provider edits menuItems and the offers data, returns the removed row index, and
            // may call back to insert an offer through addOffer.
            val removedAtIndex = provider?.updateDictionary(menuItems, it, object : OnOfferAddedListener {
                override fun onComplete(offerPosition: Int, dictionary: DisplayableItem, recyclerPosition: Int) {
                    addOffer(offerPosition, dictionary, recyclerPosition)
                }
            }).orZero()

            // A negative index means no row was removed.
            if (removedAtIndex > -1) {
                adapter.notifyItemRemoved(removedAtIndex)
            }
        }
    }

    /**
     * Routes list clicks. The provider decides whether an item is valid; valid items show the
     * cancel dialog or the progress bar, and invalid ones close the menu with a ServiceAction.
     */
    class ItemClickListener internal constructor(private val fragment: MembersMenuFragment) : OnItemClickListener<AdapterItem> {
        companion object {
            @JvmStatic
            fun handleInvalidItemLink(link: MenuLink, viewId: Int) {
                // Resolves the link's URL and passes it, with the link type and view id, to
                // handleLink.
                val url = MenuLink.getUrl(link.url)
                handleLink(url, link.type, viewId)
            }
        }

        override fun onItemClick(item: AdapterItem, position: Int, bundle: Bundle?) {
            if(fragment.provider?.isValidItem(item) == true) {
                onValidItem(item, bundle)
            } else {
                onInvalidItem(item, bundle)
            }
        }

        fun onInvalidItem(item: AdapterItem, bundle: Bundle?) {
            val link = item as MenuLink
            // The clicked view's id travels in the bundle; without a bundle, View.NO_ID is used.
            val viewId = bundle?.getInt("BUNDLE_KEY_VIEW_ID") ?: View.NO_ID

            fragment.closeMenu(ServiceAction(viewId, link))
        }

        fun onValidItem(item: AdapterItem, bundle: Bundle?) {
            if(fragment.provider?.shouldShowMyOffersCancelDialog(item, bundle) == true) {
                MyOffersCancelDialog.show(bundle)
            } else {
                fragment.setProgressBarVisible(true)
            }
        }
    }

    /*** OPTIONAL MYOFFERS CLAIM HANDLING ****************************************************/
    internal fun setProgressBarVisible(isVisible: Boolean) {
        // Stored so it can be saved and restored with the instance state.
        isProgressBarVisible = isVisible
        with(binding.progressBarContainer) {
            // Fades only when the visibility actually changes; repeated calls with the same value
            // leave the bar as it is.
            if (isVisible != (visibility == View.VISIBLE)) {
                val fadeAnimation = AnimationUtils.loadAnimation(AppDepComponent.componentDep.appContext, if (isVisible) AnimRes.fade_in else AnimRes.fade_out)
                fadeAnimation.startTime = 1000
                visibility = if (isVisible) View.VISIBLE else View.GONE
                startAnimation(fadeAnimation)
            }
            // While shown, the overlay is clickable, so taps do not pass through to the menu
            // behind it.
            isClickable = isVisible
        }
    }

    /*** ANIMATION & HEIGHT CALCULATION ****************************************************/
    private fun animateOpenMenu() {
        binding.membersMenuListView?.apply {
            // The open height is the smaller of the content height and the space available. For
            // example, wrapHeight 1800 and maxHeight 1630 give 1630, and the list scrolls within
            // that height.
            val wrapHeight = getWrapHeight()
            val maxHeight = getMaxHeight()

            val finalHeight = if (wrapHeight > maxHeight) maxHeight else wrapHeight

            valueAnimator = ValueAnimator.ofInt(0, finalHeight)
            valueAnimator?.apply {
                // Each frame sets the container height to the animated value, growing it from 0.
                addUpdateListener { animation -> updateLayoutHeight(animation.animatedValue as Int) }
                // The listener receives both heights and this fragment for the end of the
                // animation.
                addListener(OpenMenuAnimatorListener(
                    maxHeight,
                    wrapHeight,
                    this@MembersMenuFragment
                ))
                interpolator = DecelerateInterpolator()
                duration = getAnimationDuration()
                start()
            }
        }
    }

    internal fun closeMenu(completeListener: LoginCompletionListener?) {
        // Runs only once; later calls while closing or closed do nothing, and their listener is
        // never called.
        if (openMenu) {
            // The next open starts on the Account tab.
            provider?.membersTabSelectedV8 = MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT
            openMenu = false
            // Shrinks the container from its current height to 0.
            valueAnimator = ValueAnimator.ofInt(binding.membersMenuContainerLayout.height, 0)
            valueAnimator?.apply {
                addUpdateListener { animation -> updateLayoutHeight(animation.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The fragment is popped first and the listener is told afterwards, so any
                        // receiver hears of the close after removal has been requested.
                        removeMembersMenuFragment()
                        completeListener?.onComplete()
                    }
                })
                interpolator = DecelerateInterpolator()
                duration = getAnimationDuration()
                start()
            }
        }
    }

    private fun updateMenuHeight() {
        // Skipped when there is no view, since event handling can run without one.
        if(view != null) {
            val wrapHeight = getWrapHeight()
            val maxHeight = getMaxHeight()

            // When the content fits, the list and the container both go back to WRAP_CONTENT so
            // their heights follow the rows; otherwise the clamped height stays.
            if(maxHeight > wrapHeight) {
                updateRecyclerViewHeight(WRAP_CONTENT)
                updateLayoutHeight(WRAP_CONTENT)
            }
        }
    }

    internal fun updateRecyclerViewHeight(height: Int) {
        with(binding.membersMenuListView) {
            layoutParams.height = height
            requestLayout()
        }
    }

    private fun recreateMenuTabs() {
        // Tab rows start after the regulatory links and the two header rows. With 3 regulatory
        // links the offset is 5, and with 12 rows the removal covers rows 5 through 11.
        val indexOfTabsOffset = (provider?.menuRegulatoryLinksDictionaryElements?.size ?: 0) + TAB_INDEX_START
        adapter.notifyItemRangeRemoved(indexOfTabsOffset, menuItems.size - indexOfTabsOffset)

        // Copies the prefix before retainAll, because a subList view would change as menuItems is
        // edited.
        val currentTabs = ArrayList(menuItems.subList(0, indexOfTabsOffset))
        menuItems.retainAll(currentTabs)
        // Appends the selected tab's rows after the kept prefix; the insertion count is measured
        // from the new size.
        createMenuTabs()

        adapter.notifyItemRangeInserted(indexOfTabsOffset, menuItems.size - indexOfTabsOffset)
    }

    private fun positionMenuOnNextLayout() {
        // One-shot listener that removes itself after the first global layout, so the menu is
        // positioned once.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                positionMenu()
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun positionMenu() {
        view?.rootView?.let {
            // The guide view is looked up from the root view, and its top becomes the menu's top
            // margin.
            val guideline: View = it.findViewById(ViewIds.membersMenuGuide)

            val layoutParams = binding.membersMenuParentLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = guideline.top
        }
    }

    /**
     * Shared by the open and close animators and by updateMenuHeight, which passes WRAP_CONTENT.
     */
    internal fun updateLayoutHeight(currentHeight: Int) {
        with(binding.membersMenuContainerLayout) {
            this.layoutParams.height = currentHeight
            this.requestLayout()
        }
    }

    private fun getWrapHeight(): Int {
        return binding.membersMenuListView.run {
            // A measure spec of 0 is UNSPECIFIED, so the list measures to the full height of its
            // rows with no limit.
            measure(0, 0)
            measuredHeight
        }
    }

    private fun getNavBarHeight(): Int {
        return resources.getDimensionPixelSize(DimenIds.navbar_height)
    }

    private fun getNavBarMarginTop(): Int {
        return resources.getDimensionPixelSize(DimenIds.navbar_heading_margin_top)
    }

    private fun getBottomNavBarHeight(): Int {
        return resources.getDimensionPixelSize(DimenIds.bottom_nav_bar_height)
    }

    /**
     * Space left for the menu: the screen height less the top of the visible frame, the top and
     * bottom nav bars, and twice the heading margin. For example, 2000 − 60 − 150 − 120 − 2 × 20
     * gives 1630.
     */
    private fun getMaxHeight(): Int {
        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)

        val rectangle = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rectangle)

        return size.y - rectangle.top - getNavBarHeight() - getBottomNavBarHeight() - getNavBarMarginTop() * 2
    }

    private fun getAnimationDuration(): Long {
        return resources.getInteger(IntegerIds.members_menu_dropdown_slide_anim_duration).toLong()
    }

    /*** LAYOUT&CHANGE BUILDING ****************************************************/
    private fun createHeaderMenuItems() {
        // The user info row and the tab row make up the TAB_INDEX_START header rows.
        menuItems.add(MembersMenuUserInfoAdapterDelegate.generateMenuLink())
        menuItems.add(MembersMenuTabsAdapterDelegate.generateMenuLink())
    }

    private fun createPreferencesTabMenuItems() {
        provider?.menuPreferencesTabDictionaryElements?.let {
            menuItems.addAll(it)
        }
    }

    private fun createAccountTabMenuItems() {
        provider?.menuLinksDictionaryElements?.let {
            menuItems.addAll(it)
        }
        // The Account tab ends with an extra generated row after the provider's links.
        menuItems.add(MembersMenuItemFactory.generateMenuLink())
    }

    private fun createMyOffersTabMenuItems() {
        provider?.menuOfferTabDictionaryElements?.let {
            menuItems.addAll(it)
        }
    }

    private fun createMenuTabs() {
        // Nothing is added when the provider or the selected tab is null, which leaves only the
        // regulatory and header rows.
        provider?.membersTabSelectedV8?.let {
            when(it) {
                MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT -> {
                    createAccountTabMenuItems()
                }
                MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS -> {
                    createMyOffersTabMenuItems()
                }
                MembersMenuTabsAdapterDelegate.TabType.TAB_PREFERENCES -> {
                    createPreferencesTabMenuItems()
                }
                else -> {}
            }
        }
    }

    private fun createMenuRegulatoryItems() {
        provider?.run {
            // Regulatory links are added only when the provider reports it has them.
            if (hasMenuRegulatoryItems()) {
                menuRegulatoryLinksDictionaryElements?.let {
                    menuItems.addAll(it)
                }
            }
        }
    }

    private fun createMenuItems() {
        // The order of these calls fixes the row layout that recreateMenuTabs relies on:
        // regulatory rows, then header rows, then tab rows.
        menuItems.clear()

        createMenuRegulatoryItems()
        createHeaderMenuItems()
        createMenuTabs()
    }

    /*** MENU UPDATE HANDLING ****************************************************/
    private fun updateMessageCount() {
        // Finds the first group dictionary with type 0, then the members link in it flagged with
        // the MessageCount feature, and refreshes only that child cell in the account grid.
        menuItems.firstOrNull {
            (it is MenuLinksGroupDictionary && it.type == 0)
        }?.let { item ->
            val indexOfItem = menuItems.indexOfFirst { it == item }
            (item as MenuLinksGroupDictionary).menuLinks?.let { links ->
                links.firstOrNull { it.type == LinkType.LINK_TYPE_MEMBERS && it.features?.contains("MessageCount") == true }.let {value->
                    links.indexOfFirst { it == value }.let { indexOfChild ->
                        if (indexOfItem != -1) {
                            adapter.notifyChild(MembersMenuViewType.VIEW_TYPE_ACCOUNT_GRID.value, indexOfChild)
                        }
                    }
                }
            }
        }
    }

    private fun updateOffersTabIcon() {
        menuItems.firstOrNull {
            // The tab row is rebound with payload 0, a partial update instead of a full rebind of
            // the row.
            it is MenuLink && it.type == LinkType.LINK_TYPE_MENU_TABS
        }?.let { item ->
            val indexOfItem = menuItems.indexOfFirst { it == item }

            if (indexOfItem != -1) {
                adapter.notifyItemChanged(indexOfItem, 0)
            }
        }
    }

    private fun updateOffersTabIfVisible() {
        if (provider?.membersTabSelectedV8 == MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS) {
            updateMenu()
        }
    }

    private fun updateMenu() {
        // Takes fresh offers data before rebuilding all rows, then resets the height if the
        // content now fits.
        myOffers = provider?.myOffersTabData
        createMenuItems()
        adapter.notifyDataSetChanged()
        updateMenuHeight()
    }

    private fun updateMenuTabs() {
        // Runs through executeAfterAllAnimationsAreFinished; inside, the tab rows are rebuilt, the
        // height is adjusted and the screen is reported to analytics.
        binding.membersMenuListView.executeAfterAllAnimationsAreFinished {
            myOffers = provider?.myOffersTabData
            recreateMenuTabs()
            updateMenuHeight()
            analyticsTagScreen()
        }
    }

    //Moves the claimed offer to its new index, then rebuilds the tab items
    private fun updateClaimedOfferItem(offerToken: String, newIndex: Int) {
        provider?.myOffersTabData.also {
            myOffers = it
            (it as? MyOffersTabDataImpl)?.myOffersTabDictionaryList?.apply {
                // Finds the offer with the given token in the provider's list and moves it to
                // newIndex. For example, an offer at index 5 with newIndex 2 ends up at 2, and
                // entries 2 to 4 shift down by one.
                val index = firstOrNull { it.offerToken == offerToken }
                index?.let {
                    remove(it)
                    add(newIndex, it)
                }
            }
            // The tab rows are rebuilt from the reordered list and the whole adapter is refreshed.
            recreateMenuTabs()
            updateMenuHeight()
            adapter.notifyDataSetChanged()
        }
    }

    /*** EXTENSIONS ****************************************************/
    private fun Int?.or(def: Int): Int {
        return this ?: def
    }

    private fun Int?.orZero(): Int {
        return this ?: 0
    }

    class RoundedOutlineProvider(private val listView:RecyclerView) : ViewOutlineProvider()
    {
        override fun getOutline(view: View, outline: Outline?) {
            val radius = listView.resources.getDimension(DimenIds.membersMenuCurveRadius)
            // The rectangle starts radius pixels above the view, so the top corners fall outside
            // it and only the bottom corners are rounded.
            outline?.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
        }
    }
}
