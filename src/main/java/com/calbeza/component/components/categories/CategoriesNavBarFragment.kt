/*
 * Builds one text tab per category from the content provider and posts CATEGORY_TAPPED with the
 * tab's index when a tab is tapped. It tracks the highlighted index in selectedPosition. Bus
 * events are queued on arrival and handled in uiReadyToBeUpdated. CORE_CONTENT_UPDATED rebuilds
 * the tabs and re-applies the kept selection; CATEGORY_SELECTED moves the highlight.
 */
package com.calbeza.component.components.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.CategoriesNavbarContainerBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * The tabs of the Games tab, one per category, in a horizontal scroll. Tapping one asks for its
 * category (CATEGORY_TAPPED); the category shown is highlighted (CATEGORY_SELECTED).
 */
class CategoriesNavBarFragment : BaseBindingFragment<CategoriesNavbarContainerBinding>(), UiEventReceiver {

    /**
     * Kept across rebuilds: initTabs selects this index again after recreating the tabs.
     */
    private var selectedPosition = 0

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CategoriesNavbarContainerBinding =
        CategoriesNavbarContainerBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // replace removes whatever the container held, so only this nav bar sits there.
        return ft.replace(ViewIds.categoriesNavBarContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when the key is absent.
        selectedPosition = arguments?.getInt(CategoriesArgs.SELECTED_POSITION) ?: 0
        initTabs()
    }

    @Subscribe
    fun onEventMessage(event: CategoriesNavBarEventMessage<*>) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val event = uiEvent
            if (event.uiEventType == UIEventMessageType.CATEGORIES_NAVBAR_UPDATE) {
                val update = event.dataObject as? CategoriesNavBarUpdate
                when (update?.event) {
                    CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED -> initTabs()
                    CategoriesNavBarUpdate.Event.CATEGORY_SELECTED -> selectTab(update.position)
                    else -> {}
                }
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    private fun initTabs() {
        val tabs = binding.categoriesNavbarInlcude.categoriesNavBar
        // Clears the old tabs first, so a rebuild after a content update does not append a second
        // set.
        tabs.removeAllViews()
        AppDepComponent.componentDep.contentProviderInterface.gameCategoryDictionaryElements.forEachIndexed { position, category ->
            val tab = layoutInflater.inflate(android.R.layout.simple_list_item_1, tabs, false) as TextView
            tab.text = category.description
            tab.setOnClickListener {
                // Captures this tab's index; the Games tab moves its pager to that index.
                CategoriesNavBarEventMessage(CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.CATEGORY_TAPPED, position))
            }
            tabs.addView(tab)
        }
        // Re-applies the kept index; if the new list is shorter, no tab matches, so nothing is
        // highlighted or scrolled.
        selectTab(selectedPosition)
    }

    private fun selectTab(position: Int) {
        // Stored even when out of range, so a later rebuild tries it again.
        selectedPosition = position
        val tabs = binding.categoriesNavbarInlcude.categoriesNavBar
        for (index in 0 until tabs.childCount) {
            // Every tab is set, so the old highlight is cleared in the same pass.
            tabs.getChildAt(index).isSelected = index == position
        }
        // getChildAt returns null for an index out of range, which skips the scroll. The scroll is
        // posted to run later, after newly added tabs are laid out and left is set, and it brings
        // the tab's left edge to the start of the scroll view.
        tabs.getChildAt(position)?.let { tab ->
            binding.horizontalScrollView.post { binding.horizontalScrollView.smoothScrollTo(tab.left, 0) }
        }
    }

    companion object {
        @JvmField
        val TAG: String = CategoriesNavBarFragment::class.java.canonicalName ?: ""
    }
}
