package com.calbeza.component.components.members_menu

import android.view.LayoutInflater
import androidx.annotation.StringRes
import app.ui.binding.MembersMenuTabLabelBinding
import com.google.android.material.tabs.TabLayout

/**
 * Builds the tabs of the members menu: each tab is tagged with its TabType and shows its title in
 * a members_menu_tab_label view.
 */
object TabLayoutHelper {

    fun setupTab(tab: TabLayout.Tab, tabLayout: TabLayout, tabType: MembersMenuTabsAdapterDelegate.TabType, @StringRes tabTitle: Int) {
        val label = MembersMenuTabLabelBinding.inflate(LayoutInflater.from(tabLayout.context), tabLayout, false)
        label.textViewTabLabel.setText(tabTitle)
        tab.tag = tabType
        tab.customView = label.root
        tabLayout.addTab(tab, false)
    }

    /**
     * The tab tagged with the type, or null when the layout has none.
     */
    fun getTabByTag(tabLayout: TabLayout, tabType: MembersMenuTabsAdapterDelegate.TabType): TabLayout.Tab? {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab?.tag == tabType) {
                return tab
            }
        }
        return null
    }
}
