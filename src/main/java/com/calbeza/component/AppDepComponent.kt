package com.calbeza.component

import app.googlepay.GooglePayProvider
import com.calbeza.component.components.casino.homepage.CasinoHomePageProviderInterface
import com.calbeza.component.components.home_page.HomePageProvider
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface
import com.calbeza.component.interfaces.AuthProviderInterface
import com.calbeza.component.interfaces.CommsLayerInterface
import com.calbeza.component.interfaces.ContentInterface
import com.calbeza.component.interfaces.DynamicConstantsInterface
import com.calbeza.component.interfaces.EventBus
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.interfaces.JackpotDataSource
import com.calbeza.component.interfaces.Logger
import com.calbeza.component.interfaces.RecentlyPlayedInterface
import com.calbeza.component.interfaces.UserAffiliateProvider
import com.calbeza.component.interfaces.UserConstantsInterface
import com.calbeza.component.interfaces.UserInfoProvider
import com.calbeza.component.providers.GamesDictionaryProvider
import com.calbeza.orchestrator.analytics.AnalyticsInterface
import com.calbeza.orchestrator.managers.GamePlayManager
import com.calbeza.orchestrator.pipeline.operations.GeocoderAddressManager
import com.calbeza.orchestrator.providers.ClientConstantsProvider
import utility.DeviceInfo
import java.lang.reflect.Type

/**
 * The entry point of the component layer: componentDep holds what the components reach (the
 * context, the event bus, the features, the providers), and the interfaces below are what the
 * orchestrator hands in at init.
 */
object AppDepComponent {

    @JvmField
    val componentDep = ComponentDep()

    /**
     * What the orchestrator offers the components. Members typed Any? are given by the
     * orchestrator but not read by any component.
     */
    interface OrchestratorInterface {
        val appsFlyerProvider: Any?
        val ctaProvider: Any?
        val dualDropProviderInterface: Any?
        val googlePayProvider: GooglePayProvider?
        val membersConfiguration: Any?
        val utilityInterface: DeviceInfo
        val versionUpdateProviderInterface: Any?
        val withholdingTaxProviderInterface: Any?
        val activityLifeCycleSafeTimers: Any?
        val analyticsInterface: AnalyticsInterface
        val authenticationProviderInterfaceLimited: AuthProviderInterface
        val clientConstantsProviderInterface: ClientConstantsProvider
        val commsLayerInterface: CommsLayerInterface
        val dialogProviderInterface: Any?
        val dynamicConstantsInterface: DynamicConstantsInterface
        val enabledFeaturesProviderInterface: Any?
        val eventCacheInterface: AppDepComponentListener
        val gamePlayManagerInterface: GamePlayManager?
        val geocoderAddressManagerInterface: GeocoderAddressManager?
        val myOffersTabFeedProviderInterface: Any?
        val navBarProviderInterface: Any?
        val offerFeedProviderInterface: Any?
        val webSocketProviderInterface: Any?
        val alternativeAuthenticationProvider: AlternativeAuthenticationProviderInterface?
        val casinoHomePageProvider: CasinoHomePageProviderInterface?
        val clientRelatedPrefsInterface: PushNotificationsRelatedPrefsInterface
        val contentInterface: ContentInterface
        val eventBus: EventBus
        val eventCachePrefsInterface: EventCachePrefsInterface
        val gamesDictionaryProvider: GamesDictionaryProvider?
        val homePageProvider: HomePageProvider?
        val hasPipelineCompleted: Boolean
        val imageProviderInterface: ImageProviderInterface
        val jackpotProviderInterface: JackpotDataSource?
        val logger: Logger
        val membersServiceManager: Any?
        val permissionsProvider: Any?
        val recentlyPlayedGamesProvider: RecentlyPlayedInterface?
        val recentlyPlayedPrefsInterface: RecentlyPlayedPrefsInterface
        val userAffiliateDataProvider: UserAffiliateProvider
        val userDataProvider: UserInfoProvider?
        val userProfileProviderInterface: UserConstantsInterface?
        val isGameLaunchPipelineInProgress: Boolean
        val isInternalBuild: Boolean
    }

    /**
     * The event cache of the orchestrator, as the components use it: posting the cached events a
     * consumer subscribes to, dropping cached events, and stored data.
     */
    interface AppDepComponentListener {
        fun register()
        fun unregister()
        fun clearAllEvents()
        fun postEvents(callingComponent: Any)
        fun postSpecificEvents(callingObject: Any, vararg types: Int)
        fun removeFromCache(messageId: String)
        fun hasCategoryGamesContent(gameIdentifier: String): Boolean
        fun retrieveData(key: String, type: Type, saveToCache: Boolean): Any?
    }

    /**
     * Where events marked persistent are stored across runs (see UIEventMessageImpl).
     */
    interface EventCachePrefsInterface {
        fun persist(key: String, data: Any?)
        fun load(key: String, type: Type): Any?
    }

    /**
     * The stored push token and push registration data.
     */
    interface PushNotificationsRelatedPrefsInterface {
        fun retrieveToken(): String?
        fun saveToken(token: String?)
        fun retrievePushDataObject(): String?
        fun savePushData(pushData: String?)
    }

    /**
     * The stored recently played games (read by the orchestrator's recently played provider).
     */
    interface RecentlyPlayedPrefsInterface
}
