/*
 * Shows the members menu tab row: Account always, and My Offers and Preferences when the provider
 * allows them. The row also shows a badge beside My Offers when the bind bundle carries a positive
 * available count. The companion builds the MenuLink item that isForViewType matches and writes
 * the count under the key that updateMyOffersIndicator reads. Each bind rebuilds the tabs,
 * attaches TabSelectionListener, restores the provider's stored tab and updates the badge. The
 * isInBind flag lets selections made during bind update the provider without sending UI events or
 * analytics. The badge's x position is set later, by a one-shot layout listener on the My Offers
 * tab.
 */
package com.calbeza.component.components.members_menu

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.DimenIds
import com.calbeza.component.StringIds
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.enums.LinkType
import com.calbeza.component.feeds.MenuLink
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.UIEventNotifier
import com.google.android.material.tabs.TabLayout
import app.ui.binding.MembersMenuTabLabelBinding
import app.ui.binding.MembersMenuTabsBinding

class MembersMenuTabsAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {

    companion object {

        /**
         * Key shared by createMetaDataBundle and updateMyOffersIndicator; a bundle without it
         * reads as 0, which hides the indicator.
         */
        private const val AVAILABLE_COUNT = "MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED"

        /**
         * Put this item in the outer list to get the tab row; only its type is set, and that is
         * what isForViewType checks.
         */
        fun generateMenuLink(): MenuLink {
            val availableLinks = MenuLink()
            availableLinks.type = LinkType.LINK_TYPE_MENU_TABS
            return availableLinks
        }

        /**
         * Changes and returns the same bundle it is given, overwriting any count stored earlier.
         */
        fun createMetaDataBundle(metaData: Bundle, value: Int): Bundle {
            metaData.putInt(AVAILABLE_COUNT, value)
            return metaData
        }
    }

    @Keep
    enum class TabType {
        TAB_ACCOUNT,
        TAB_MYOFFERS,
        TAB_PREFERENCES
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        val item = items.get(position)
        return item is MenuLink && item.type == LinkType.LINK_TYPE_MENU_TABS
    }

    /**
     * A null bundle is replaced by an empty one, so the count reads as 0 and the My Offers
     * indicator is hidden.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as TabsViewHolder).bind(bundle ?: Bundle())
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val tabsBinding = MembersMenuTabsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return TabsViewHolder(tabsBinding)
    }

    inner class TabsViewHolder(val binding: MembersMenuTabsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * True only while bind runs; the on*TabSelected methods check it to tell selections made
         * during bind from ones the user makes.
         */
        private var isInBind = false

        private fun getMembersMenuProvider(): MembersMenuProvider? {
            return AppDepComponent.componentDep.getMembersMenuProvider()
        }

        /**
         * Read from the provider on each access; null when there is no provider or it returns no
         * tab.
         */
        private val membersTabSelected: TabType?
            get() {
                val provider = getMembersMenuProvider()
                return provider?.getMembersTabSelectedV8()
            }

        fun bind(metaData: Bundle) {
            isInBind = true
            // Listeners are cleared before tabs are removed, so the rebuild does not fire the old
            // listener.
            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.removeAllTabs()

            // Account Tab.
            binding.tabLayout.newTab().apply {
                TabLayoutHelper.setupTab(
                    this,
                    binding.tabLayout,
                    TabType.TAB_ACCOUNT,
                    tabTitle = StringIds.membersTab_Account
                )
            }
            // MyOffers Tab.
            if (getMembersMenuProvider()?.shouldShowMyOffersTab() == true) {
                binding.tabLayout.newTab().apply {

                    TabLayoutHelper.setupTab(
                        this,
                        binding.tabLayout,
                        TabType.TAB_MYOFFERS,
                        tabTitle = StringIds.membersTab_MyOffers
                    )
                }
            }
            // Preferences Tab.
            if (getMembersMenuProvider()?.shouldShowPreferencesTab() == true) {
                binding.tabLayout.newTab().apply {
                    TabLayoutHelper.setupTab(
                        this,
                        binding.tabLayout,
                        TabType.TAB_PREFERENCES,
                        tabTitle = StringIds.membersTab_Preferences
                    )
                }
            }

            // Added only after every tab is set up, so setting up tabs triggers no selection
            // callbacks; the select() in updateTabSelected is the first one the listener can see.
            binding.tabLayout.addOnTabSelectedListener(
                TabSelectionListener(this@TabsViewHolder)
            )

            // Must run while isInBind is still true, so restoring the stored tab sends no event.
            updateTabSelected()

            updateMyOffersIndicator(metaData)

            isInBind = false
        }

        private fun updateTabSelected() {

            // Selects the stored tab and sets the label typefaces for the initial bind;
            // onTabSelected/onTabUnselected do the same for later changes.

            val selectedTab: TabType? = membersTabSelected

            if (selectedTab != null) {
                // If the lookup returns null, for example when the stored tab is hidden, the
                // current selection is left as it is.
                TabLayoutHelper.getTabByTag(binding.tabLayout, selectedTab)?.select()
            }

            // Default all Tabs.
            with(binding) {
                /// Account - default typeface.
                TabLayoutHelper.getTabByTag(tabLayout, TabType.TAB_ACCOUNT)?.customView?.let { view ->
                    with(MembersMenuTabLabelBinding.bind(view)) {
                        textViewTabLabel.typeface = Typeface.DEFAULT
                    }
                }
                //// MyOffers - default typeface.
                TabLayoutHelper.getTabByTag(tabLayout, TabType.TAB_MYOFFERS)?.customView?.let { view ->
                    with(MembersMenuTabLabelBinding.bind(view)) {
                        textViewTabLabel.typeface = Typeface.DEFAULT
                    }
                }
                ////// Preferences - default typeface.
                TabLayoutHelper.getTabByTag(tabLayout, TabType.TAB_PREFERENCES)?.customView?.let { view ->
                    with(MembersMenuTabLabelBinding.bind(view)) {
                        textViewTabLabel.typeface = Typeface.DEFAULT
                    }
                }
            }

            // Selected Tab - bold.
            if (selectedTab != null) {
                // Runs after every label has been reset, so at most the stored tab's label ends up
                // bold.
                TabLayoutHelper.getTabByTag(binding.tabLayout, selectedTab)?.customView?.let { view ->
                    with(MembersMenuTabLabelBinding.bind(view)) {
                        textViewTabLabel.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }
        }

        private fun updateMyOffersIndicator(metaData: Bundle) {

            // A missing key gives 0 here.
            val count = metaData.getInt(AVAILABLE_COUNT, 0)
            with(binding) {
                val updatedVisibility: Int
                membersMyOffersIndicator.apply {
                    // The indicator is visible only when the My Offers tab is shown and the count
                    // is positive; for example, a count of 3 with the tab hidden gives GONE.
                    updatedVisibility =
                        if (this@TabsViewHolder.getMembersMenuProvider()?.shouldShowMyOffersTab() == true &&
                            count > 0) {
                            // Only attaches a layout listener, so the x position is applied after
                            // the tab view's next layout.
                            positionMyOffersIndicator()
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                membersMyOffersIndicator.visibility = updatedVisibility
            }
        }

        private fun positionMyOffersIndicator() {

            // Links the indicator's X position to the drawn location of the My Offers tab label
            // once that tab has been laid out.

            val rect = Rect()

            // If no My Offers tab view is found, no listener is attached and the indicator keeps
            // its previous x.
            TabLayoutHelper.getTabByTag(binding.tabLayout, TabType.TAB_MYOFFERS)?.customView?.let { myOffersTabView ->

                myOffersTabView.addOnLayoutChangeListener(MyOffersIndicatorLayoutListener(myOffersTabView, rect, this@TabsViewHolder))
            }
        }

        /**
         * The selection is stored even during bind; only the UI event is held back.
         */
        internal fun onAccountTabSelected() {
            getMembersMenuProvider()?.setMembersTabSelectedV8(TabType.TAB_ACCOUNT)
            if (!isInBind) {
                UIEventNotifier.invoke(UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED)
            }
        }

        internal fun onMyOffersTabSelected() {
            getMembersMenuProvider()?.setMembersTabSelectedV8(TabType.TAB_MYOFFERS)
            if (!isInBind) {
                // Analytics are tagged only for selections made outside bind.
                AppDepComponent.componentDep.analyticsHandler.tagEvent(AnalyticsTags.Events.MY_OFFERS_TAPPED.tag)
                UIEventNotifier.invoke(UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED)
            }
        }

        internal fun onPreferencesTabSelected() {
            getMembersMenuProvider()?.setMembersTabSelectedV8(TabType.TAB_PREFERENCES)
            if (!isInBind) {
                UIEventNotifier.invoke(UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED)
            }
        }

        private inner class MyOffersIndicatorLayoutListener(
            private val myOffersTabView: View,
            private val rect: Rect,
            private val viewHolder: TabsViewHolder): View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first, so each positionMyOffersIndicator call positions the indicator at
                // most once.
                view.removeOnLayoutChangeListener(this)
                // If the tab's bounds did not change, the listener is still removed and the
                // indicator's x stays as it was.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    myOffersTabView.getDrawingRect(rect)
                    // Converts the rect from the tab view's own coordinates into tabParentLayout's
                    // coordinates.
                    viewHolder.binding.tabParentLayout.offsetDescendantRectToMyCoords(myOffersTabView, rect)

                    // If the resources are null, the offset is 0. Example: with the tab's right
                    // edge at 200 px in the parent and a 12 px margin, the indicator x becomes
                    // 212.
                    val offsetX = viewHolder.itemView.resources?.getDimension(DimenIds.membersMenuTabOffersIndicatorMarginX)?.toInt() ?: 0
                    rect.right += offsetX
                    viewHolder.binding.membersMyOffersIndicator.x = rect.right.toFloat()
                }
            }
        }

        private inner class TabSelectionListener(private val viewHolder: TabsViewHolder) : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { tabView ->
                    with(MembersMenuTabLabelBinding.bind(tabView)) {
                        textViewTabLabel.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                // A tab whose tag is not a TabType only gets a bold label; no provider update or
                // event follows.
                val tabType = tab.tag as? TabType
                when (tabType) {
                    TabType.TAB_ACCOUNT -> viewHolder.onAccountTabSelected()
                    TabType.TAB_MYOFFERS -> viewHolder.onMyOffersTabSelected()
                    TabType.TAB_PREFERENCES -> viewHolder.onPreferencesTabSelected()
                    else -> null
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //Unused.
            }

            /**
             * Puts the label back to the default typeface, so that, together with onTabSelected,
             * only the selected tab stays bold after bind.
             */
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { tabView ->
                    with(MembersMenuTabLabelBinding.bind(tabView)) {
                        textViewTabLabel.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }
}
