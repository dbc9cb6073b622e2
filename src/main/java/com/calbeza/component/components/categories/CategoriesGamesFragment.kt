/*
 * Loads the category list from the content provider and builds one pager page per category. It
 * keeps the pager, the nav bar and the navigation provider in step through
 * CategoriesNavBarEventMessage. A page change stores the position and posts CATEGORY_SELECTED, and
 * a tapped tab moves the pager. A core content update reloads the list and rebuilds every page.
 * Only on a fresh start does it set the first page and show the nav bar in the child fragment
 * manager; after a restore it sets neither.
 */
package com.calbeza.component.components.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.CategoriesBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * The Games tab of the home page: the categories nav bar over a pager with one page of games per
 * category. It opens on the category of its arguments (by position, or by name from a deep link)
 * and remembers the one shown in the categories navigation provider.
 */
class CategoriesGamesFragment : BaseBindingFragment<CategoriesBinding>(), UiEventReceiver {

    /**
     * The adapter's count and pages come from this list, so it must be replaced before
     * notifyDataSetChanged is called.
     */
    private var categories: List<GameCategoryDictionaryElement> = listOf()

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CategoriesBinding =
        CategoriesBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.replace(ViewIds.homeScreenChildContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categories = AppDepComponent.componentDep.contentProviderInterface.gameCategoryDictionaryElements
        binding.fragmentPagerContainer.adapter = CategoriesPagerAdapter()
        binding.fragmentPagerContainer.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With no provider, only the event is posted.
                AppDepComponent.componentDep.categoriesNavigationProvider?.selectedItemPos = position
                // Posting happens on creation; the nav bar highlights the tab at this position and
                // scrolls to it.
                CategoriesNavBarEventMessage(CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.CATEGORY_SELECTED, position))
            }
        })
        val position = getInitialPosition()
        if (savedInstanceState == null) {
            // Setting currentItem fires onPageSelected only when the item changes: position 3
            // fires onPageSelected(3) and stores 3 in the provider, while position 0 fires
            // nothing. The nav bar gets the position through its arguments either way.
            binding.fragmentPagerContainer.currentItem = position
            presentationLayer?.showCategoriesNavBar(childFragmentManager, CategoriesArgs.getSelectedPositionParameter(position))
        }
    }

    /**
     * A category named by the arguments wins over the position; an unknown name falls back to it.
     */
    private fun getInitialPosition(): Int {
        val args = arguments
        // The name matches either urlFriendlyName or description, and the first match wins;
        // indexOfFirst gives -1 when nothing matches, and a missing name also gives -1.
        val byName = args?.getString(CategoriesArgs.CATEGORY_NAME)?.let { name ->
            categories.indexOfFirst { it.urlFriendlyName == name || it.description == name }
        } ?: -1
        // Example: an unknown name with SELECTED_POSITION 2 gives 2; with no arguments the result
        // is 0, and getInt also gives 0 when the key is absent.
        return if (byName >= 0) byName else args?.getInt(CategoriesArgs.SELECTED_POSITION) ?: 0
    }

    @Subscribe
    fun onEventMessage(event: CategoriesNavBarEventMessage<*>) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val event = uiEvent
            if (event.uiEventType == UIEventMessageType.CATEGORIES_NAVBAR_UPDATE) {
                // A payload that is not a CategoriesNavBarUpdate becomes null and falls to the
                // else branch.
                val update = event.dataObject as? CategoriesNavBarUpdate
                when (update?.event) {
                    // If the page changes, moving the pager fires onPageSelected, which stores the
                    // position and posts CATEGORY_SELECTED so that the nav bar highlights the tab.
                    CategoriesNavBarUpdate.Event.CATEGORY_TAPPED -> binding.fragmentPagerContainer.currentItem = update.position
                    CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED -> {
                        categories = AppDepComponent.componentDep.contentProviderInterface.gameCategoryDictionaryElements
                        // Because getItemPosition returns POSITION_NONE, this drops every page and
                        // builds the pages again from the reloaded list.
                        binding.fragmentPagerContainer.adapter?.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    inner class CategoriesPagerAdapter : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = categories.size

        /**
         * Each page gets only the category's urlFriendlyName, through newInstance.
         */
        override fun getItem(position: Int): Fragment = CategoriesPanel.newInstance(categories[position])

        /**
         * POSITION_NONE for every page makes notifyDataSetChanged recreate all pages instead of
         * keeping the existing ones at their indexes.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }

    companion object {
        @JvmField
        val TAG: String = CategoriesGamesFragment::class.java.canonicalName ?: ""
    }
}
