/*
 * Declares what the casino home page needs from a provider: the game list and its index range, the
 * grid and view-pager datasets, the chosen games view type and sort item, and the top nav bar
 * height. It also re-declares the lifecycle hooks inherited from ViewLifecycleCallbacks. Getters
 * marked @NotNull promise a non-null value.
 */
package com.calbeza.component.components.casino.homepage;

import com.calbeza.component.adapter_framework.AdapterItem;
import com.calbeza.component.components.casino.prefs.GamesViewType;
import com.calbeza.component.components.casino.prefs.CasinoSortListItem;
import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.interfaces.ViewLifecycleCallbacks;

import java.util.List;

import app.ui.binding.CasinoHomePageContainerBinding;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public interface CasinoHomePageProvider2 extends ViewLifecycleCallbacks {
    @NotNull
    String getAnalyticsTag();

    @NotNull
    List<GameDictionary> getGamesList();

    /**
     * A Kotlin IntRange includes both endpoints, so a range of 0..9 covers ten indices.
     */
    @NotNull
    IntRange getGetGamesIndexRange();

    @NotNull
    List<AdapterItem> getGridDataSet();

    @NotNull
    GamesViewType getSelectedGamesViewType();

    @NotNull
    CasinoSortListItem getSelectedSortListItem();

    /**
     * Paired with setTopNavBarHeight, which takes a raw value, and updateTopNavBarHeight, which
     * takes a page binding.
     */
    int getTopNavBarHeight();

    @NotNull
    List<AdapterItem> getViewPagerGamesDataSet();

    /**
     * The overrides from ViewLifecycleCallbacks are re-declared here without changing their
     * signatures.
     */
    @Override
    boolean isShutdownRequired();

    void onBottomSheetStateChanged();

    @Override
    void reInitialise();

    void setSelectedGamesViewType(@NotNull GamesViewType gamesViewType);

    void setSelectedSortListItem(@NotNull CasinoSortListItem casinoSortListItem);

    void setTopNavBarHeight(int i);

    @Override
    void shutdown();

    @Override
    void shutdownProcess();

    void updateTopNavBarHeight(@NotNull CasinoHomePageContainerBinding casinoHomePageContainerBinding);
}
