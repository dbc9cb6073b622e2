/*
 * Holds a group of the app's providers and managers, each filled by a setup function that a
 * Modules entry in AppDep calls in setup order. Setups with a skip flag assign null when it is
 * true and a new instance otherwise. The rest always build into a lateinit field, which throws if
 * read before its setup has run. AppDep's getters read these fields on every access, so a replaced
 * or cleared instance is seen at once.
 */
package com.calbeza.orchestrator

import com.calbeza.component.components.permissions.PermissionsHelper
import com.calbeza.component.components.rate_app.RateAppProvider
import com.calbeza.component.interfaces.GamePlayContract.GameLaunchManagerFactory
import com.calbeza.component.interfaces.JackpotDataSource
import com.calbeza.component.providers.GamesDictionaryProvider
import com.calbeza.orchestrator.AppDep.Companion.dep
import com.calbeza.orchestrator.managers.GamePlayManager
import com.calbeza.orchestrator.managers.RedirectionManager
import com.calbeza.orchestrator.providers.CallToActionHandler
import com.calbeza.orchestrator.providers.ClientConstantsProvider
import com.calbeza.orchestrator.providers.DialogProvider
import com.calbeza.orchestrator.providers.DualDropProvider
import com.calbeza.orchestrator.providers.EnabledFeaturesProvider
import com.calbeza.orchestrator.providers.HoldingPageProvider
import com.calbeza.orchestrator.providers.MyOffersTabFeedProvider
import com.calbeza.orchestrator.providers.OffersProvider
import com.calbeza.orchestrator.providers.PipelineStatusProvider
import com.calbeza.orchestrator.providers.PrizeDropsUpdateDataProvider
import com.calbeza.orchestrator.providers.RecentlyPlayedProvider
import com.calbeza.orchestrator.providers.VersionUpdateProvider
import com.calbeza.orchestrator.providers.OkHttpWebSocketConnector
import com.calbeza.orchestrator.providers.jackpots.JackpotProvider
import gamelaunch.GameLaunchManager
import dualdrop.DualDropProviderInterface as DualDropDataSource

class AppProviders {

    var ctaProvider: CallToActionHandler? = null

    /**
     * One of the four lateinit fields, with enabledFeaturesProvider, eventCache and
     * versionUpdateProvider, that can never be null but can be unset; the others are nullable.
     */
    lateinit var clientConstantsProvider: ClientConstantsProvider

    var dialogProvider: DialogProvider? = null

    var dualDropProvider: DualDropDataSource? = null

    lateinit var enabledFeaturesProvider: EnabledFeaturesProvider

    lateinit var eventCache: UIEventOrchestrator

    var gamePlayManager: GamePlayManager? = null

    var gamesDictionaryProvider: GamesDictionaryProvider? = null

    var holdingPageProvider: HoldingPageProvider? = null

    var jackpotProvider: JackpotDataSource? = null

    var myOffersTabFeedProvider: MyOffersTabFeedProvider? = null

    var offerFeedProvider: OffersProvider? = null

    var pipelineStatusProvider: PipelineStatusProvider? = null

    var prizeDropsUpdateDataProvider: PrizeDropsUpdateDataProvider? = null

    var rateMyAppProvider: RateAppProvider? = null

    var recentlyPlayedGamesProvider: RecentlyPlayedProvider? = null

    var redirectionManager: RedirectionManager? = null

    lateinit var versionUpdateProvider: VersionUpdateProvider

    var webSocketProvider: OkHttpWebSocketConnector? = null

    fun setupCTAProvider(skip: Boolean) {
        ctaProvider = if (skip) null else CallToActionHandler()
    }

    fun setupClientConstantsProvider() {
        // Reads dep.prefs, so PREFS must have run before CLIENT_CONSTANTS_PROVIDER.
        clientConstantsProvider = ClientConstantsProvider(dep.prefs)
    }

    fun setupDialogProvider(skip: Boolean) {
        dialogProvider = if (skip) null else DialogProvider()
    }

    fun setupDualDropProvider(skip: Boolean) {
        dualDropProvider = if (skip) null else DualDropProvider()
    }

    fun setupEnabledFeaturesProvider() {
        enabledFeaturesProvider = EnabledFeaturesProvider()
    }

    fun setupEventCache() {
        // dep.eventCachePrefs is the same Prefs object, so PREFS must have run first.
        eventCache = UIEventOrchestrator(dep.eventCachePrefs)
    }

    fun setupGamePlayManager(skip: Boolean) {
        // Gets a factory rather than a single GameLaunchManager; each request to it yields a new
        // one.
        gamePlayManager = if (skip) null else GamePlayManager(GameLaunchManagerProvider())
    }

    fun setupGamesDictionaryProvider(skip: Boolean) {
        gamesDictionaryProvider = if (skip) null else GamesDictionaryProvider()
    }

    fun setupHoldingPageProvider() {
        holdingPageProvider = HoldingPageProvider()
    }

    fun setupJackpotProvider(skip: Boolean) {
        jackpotProvider = if (skip) null else JackpotProvider()
    }

    fun setupMyOffersTabFeedProvider(skip: Boolean) {
        myOffersTabFeedProvider = if (skip) null else MyOffersTabFeedProvider()
    }

    fun setupOfferFeedProvider(skip: Boolean) {
        offerFeedProvider = if (skip) null else OffersProvider()
    }

    fun setupPipelineStatusProvider(skip: Boolean) {
        pipelineStatusProvider = if (skip) null else PipelineStatusProvider()
    }

    fun setupPrizeDropsUpdateProvider(skip: Boolean) {
        prizeDropsUpdateDataProvider = if (skip) null else PrizeDropsUpdateDataProvider()
    }

    fun setupRateMyAppProvider(skip: Boolean) {
        // Uses dep.appContext, which APPLICATION_CONTEXT sets near the start of the order.
        rateMyAppProvider = if (skip) null else RateAppProvider(dep.appContext)
    }

    fun setupRecentlyPlayedGamesProvider() {
        recentlyPlayedGamesProvider = RecentlyPlayedProvider()
    }

    fun setupRedirectionManager(skip: Boolean) {
        redirectionManager = if (skip) null else RedirectionManager()
    }

    fun setupVersionUpdateProvider() {
        // Wraps dep.permissionsProvider as it stands at this call; PERMISSIONS_PROVIDER runs
        // before VERSION_UPDATE_PROVIDER, and if it has not run, the helper gets null.
        versionUpdateProvider = VersionUpdateProvider(PermissionsHelper(dep.permissionsProvider))
    }

    fun setupWebSocketProvider(skip: Boolean) {
        webSocketProvider = if (skip) null else OkHttpWebSocketConnector()
    }

    class GameLaunchManagerProvider : GameLaunchManagerFactory {
        /**
         * Each call returns a new, independent GameLaunchManager.
         */
        override fun createGameLaunchManager(): GameLaunchManager {
            return GameLaunchManager()
        }
    }
}
