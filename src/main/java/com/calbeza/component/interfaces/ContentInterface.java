package com.calbeza.component.interfaces;

import com.calbeza.component.components.because_you_played.BecauseYouPlayed;
import com.calbeza.component.components.casino.prefs.CasinoSortListItem;
import com.calbeza.component.components.categories.GameCategoryDictionaryElement;
import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.enums.AppMarket;
import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.component.feeds.FeedDictionary;
import com.calbeza.component.feeds.RecentlyPlayedSlider;

import java.util.List;

/**
 * The content the components read from the orchestrator (the feeds it holds: core content, games,
 * categories, recently played ...) and the content requests they make.
 */
public interface ContentInterface extends RecentlyPlayedInterface {

    boolean hasCoreContent();

    /**
     * The core content, or null before it has come.
     */
    FeedDictionary getFeedDictionary();

    boolean hasPipelineCompleted();

    List<GameDictionary> getGamesAllData();

    boolean hasGameCategoryDictionaryElements();

    List<GameCategoryDictionaryElement> getGameCategoryDictionaryElements();

    CasinoSortListItem getCasinoSelectedSortListItem();

    BecauseYouPlayed getBecauseYouPlayedData();

    RecentlyPlayedSlider getRecentlyPlayedCategorySlider();

    String getResponsibleGamblingURL();

    boolean isNetPositionEnabled();

    boolean isNetPositionRequired();

    boolean isHeaderInfoAvailable();

    boolean isHeaderInfoAvailable(AppMarket appMarket);

    void obtainGameDetailData(String gameCode, GameInfoRequestSource source);

    void teltaRaBannerRequest();

    void requestHoldingPage();

    void requestLogout(boolean keepMeLoggedIn);

    void registerPushToken(String existingPushToken, String pushToken);
}
