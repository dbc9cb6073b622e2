package com.calbeza.orchestrator

import android.os.Bundle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.because_you_played.BecauseYouPlayed
import com.calbeza.component.components.casino.prefs.CasinoSortListItem
import com.calbeza.component.components.categories.GameCategoryDictionaryElement
import com.calbeza.component.components.gameinfo.GameInfoEventSender
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.enums.AppMarket
import com.calbeza.component.enums.GameInfoRequestSource
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.FeedDictionary
import com.calbeza.component.feeds.RecentlyPlayedSlider
import com.calbeza.component.interfaces.ContentInterface
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.FeedRequestSender
import com.calbeza.orchestrator.feeds.HoldingPageResponse
import com.calbeza.orchestrator.feeds.LogoutFeed
import com.calbeza.orchestrator.feeds.PriceDropFeed
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson
import java.util.Deque

/**
 * The content the app has received, as the components and the orchestrator read it (core content,
 * games, categories, recently played, pipeline state), and the content requests they make.
 */
class ContentProviderImpl : ContentInterface {

    private val coreContent
        get() = AppDep.dep.coreContentProvider?.coreContent

    override fun hasCoreContent(): Boolean = AppDep.dep.coreContentProvider?.hasCoreContent() == true

    override fun getFeedDictionary(): FeedDictionary? = coreContent

    override fun hasPipelineCompleted(): Boolean = AppDep.dep.pipelineStatusProvider?.hasPipelineCompleted() == true

    override fun getGamesAllData(): List<GameDictionary> = AppDep.dep.gamesAllProvider?.getGamesAllData().orEmpty()

    override fun hasGameCategoryDictionaryElements(): Boolean = gameCategoryDictionaryElements.isNotEmpty()

    override fun getGameCategoryDictionaryElements(): List<GameCategoryDictionaryElement> =
        coreContent?.gameCategoryDictionaryElements.orEmpty()

    /**
     * No sort order has been chosen in this build's screens, so the default order applies.
     */
    override fun getCasinoSelectedSortListItem(): CasinoSortListItem? = null

    override fun getBecauseYouPlayedData(): BecauseYouPlayed? = AppDep.dep.recentlyPlayedGamesProvider?.becauseYouPlayedData

    override fun getRecentlyPlayedCategorySlider(): RecentlyPlayedSlider? =
        AppDep.dep.recentlyPlayedGamesProvider?.recentlyPlayedCategorySlider

    override fun getRecentlyPlayedGamesList(): Deque<String> = AppDep.dep.prefs.getRecentlyPlayedGamesList()

    override fun getResponsibleGamblingURL(): String? = coreContent?.responsibleGamblingURL

    override fun isNetPositionEnabled(): Boolean =
        AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.NetPositionHeader)

    /**
     * The net position is shown to a logged-in user.
     */
    override fun isNetPositionRequired(): Boolean = AppDep.dep.userProfileProvider.isUserAuthenticated()

    override fun isHeaderInfoAvailable(): Boolean = !coreContent?.regulatoryHeaderList.isNullOrEmpty()

    override fun isHeaderInfoAvailable(appMarket: AppMarket): Boolean =
        AppDep.dep.dynamicConstants.configuration.appMarket == appMarket && isHeaderInfoAvailable()

    /**
     * A game of games/all gets its info page. Any other code asks for games/all again, since the
     * game details come with it.
     */
    override fun obtainGameDetailData(gameCode: String?, source: GameInfoRequestSource?) {
        val game = gamesAllData.firstOrNull { it.gameToken == gameCode || it.gameId?.toString() == gameCode }
        if (game != null) {
            GameInfoEventSender(UIEventMessageType.GAME_INFO_SHOW, AppDepComponent.componentDep.gameInfoProvider?.getBundle(game))
        } else {
            FeedRequestSender.sendRequestMessage()
        }
    }

    /**
     * Asks for the prize-drop banner content.
     */
    override fun teltaRaBannerRequest() {
        PriceDropFeed.sendRequestMessage()
    }

    override fun requestHoldingPage() {
        HoldingPageResponse.sendRequestMessage()
    }

    /**
     * A user who kept themselves logged in has that cleared by the logout.
     */
    override fun requestLogout(keepMeLoggedIn: Boolean) {
        LogoutFeed.sendRequestMessage(keepMeLoggedIn)
    }

    /**
     * Registers the device's push token (replacing the one registered before) for the logged-in
     * user; the body is the JSON of both tokens.
     */
    override fun registerPushToken(existingPushToken: String?, pushToken: String?) {
        val bundle = Bundle().apply {
            putString(CONTENT_BODY, Gson().toJson(mapOf(EXISTING_PUSH_TOKEN to existingPushToken, PUSH_TOKEN to pushToken)))
            putString(CONTENT_TYPE, JSON)
        }
        BundleFeedConverter.sendRequestMessage(ServiceMessageType.SERVICE_EVENT_POST_PUSH_TOKEN_REQ, bundle)
    }

    companion object {
        private const val CONTENT_BODY = "CONTENT_BODY"
        private const val CONTENT_TYPE = "CONTENT_TYPE"
        private const val JSON = "application/json"
        private const val EXISTING_PUSH_TOKEN = "existingPushToken"
        private const val PUSH_TOKEN = "pushToken"
    }
}
