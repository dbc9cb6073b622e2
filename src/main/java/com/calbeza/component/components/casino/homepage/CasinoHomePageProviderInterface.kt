package com.calbeza.component.components.casino.homepage

import app.ui.binding.CasinoHomePageContainerBinding
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.components.casino.prefs.CasinoSortListItem
import com.calbeza.component.components.casino.prefs.GamesViewType
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ViewLifecycleCallbacks

/**
 * The casino home page's games as its screens read them: filtered by the selected categories,
 * sorted by the selected sort option, shown small (grid) or large (pager).
 */
interface CasinoHomePageProviderInterface : ViewLifecycleCallbacks {
    var selectedGamesViewType: GamesViewType
    var selectedSortListItem: CasinoSortListItem
    var topNavBarHeight: Int

    /**
     * The positions of the games in the grid data set.
     */
    val getGamesIndexRange: IntRange

    fun getAnalyticsTag(): String
    fun getGamesList(): List<GameDictionary>
    fun getGridDataSet(): List<AdapterItem>
    fun getViewPagerGamesDataSet(): List<AdapterItem>
    fun onBottomSheetStateChanged()
    fun updateTopNavBarHeight(binding: CasinoHomePageContainerBinding)
}
