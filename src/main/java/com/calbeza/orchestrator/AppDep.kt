/*
 * Holds one process-wide set of app services and builds them through the Modules enum, whose entry
 * order is the setup order. The host first stores its AppInterface with initCallbacks. init then
 * walks appInterface.modules and calls each enabled entry's setup callback with false, after
 * re-reading the enabled flag of entries controlled by dynamic market constants. restartSystem
 * shuts down, in reverse order, the entries whose module asks for it, and calls the nullable ones'
 * setup with true; setups that take the flag assign null. It then rebuilds every enabled entry
 * whose getter returns null and reinitialises all enabled modules. Services live in lateinit
 * fields, which throw if read before their entry has run, or in nullable fields left null when an
 * entry is skipped; AppProviders holds more of them, and an OrchestratorInterface built here hands
 * them to the component library through live getters.
 */
package com.calbeza.orchestrator

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import analytics.AttributionProvider as AppsFlyerProviderInterface
import com.calbeza.component.AppDepComponent
import com.calbeza.component.BaseComponent
import com.calbeza.component.components.casino.homepage.CasinoHomePageProvider
import com.calbeza.component.components.casino.homepage.CasinoHomePageProviderInterface
import com.calbeza.component.components.casinonj.GeoLocationProvider
import com.calbeza.component.components.download_provider.DownloadProvider
import com.calbeza.component.components.permissions.PermissionsHelper
import com.calbeza.component.components.permissions.PermissionsProvider
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface
import com.calbeza.component.interfaces.CommsLayerInterface
import com.calbeza.component.interfaces.ContentInterface
import com.calbeza.component.interfaces.ModuleSetup
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.interfaces.RecentlyPlayedInterface
import com.calbeza.component.interfaces.RecentlyPlayedPrefs
import com.calbeza.component.interfaces.ModuleGetter
import com.calbeza.component.interfaces.UserAffiliateProvider
import com.calbeza.component.interfaces.UserConstantsInterface
import com.calbeza.component.interfaces.UserConstantsLogger
import com.calbeza.component.interfaces.UserInfoProvider
import com.calbeza.orchestrator.providers.EnabledFeaturesProvider
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.orchestrator.analytics.AnalyticsHandler
import com.calbeza.orchestrator.analytics.AnalyticsInterface
import com.calbeza.orchestrator.error.UncaughtExceptionHandler
import com.calbeza.orchestrator.geolocation.GeoLocationApi
import com.calbeza.orchestrator.geolocation.GeoLocationConfigurationProvider
import com.calbeza.orchestrator.interfaces.AppInterface
import com.calbeza.orchestrator.interfaces.ClientConstantsPrefs
import com.calbeza.orchestrator.interfaces.DynamicConstants
import com.calbeza.orchestrator.interfaces.EventCachePrefs
import com.calbeza.orchestrator.interfaces.GamesAllFeedHandler
import com.calbeza.orchestrator.interfaces.PushNotificationsPrefs
import com.calbeza.orchestrator.logging.Logger
import com.calbeza.orchestrator.managers.ExternalLinkRulesManager
import com.calbeza.orchestrator.auth.managers.MembersServiceManagerApi
import com.calbeza.orchestrator.auth.managers.MembersServiceManagerImpl
import com.calbeza.orchestrator.network.NetworkChecker
import com.calbeza.orchestrator.pipeline.AppStartupManager
import com.calbeza.orchestrator.pipeline.operations.GeocoderAddressManager
import com.calbeza.orchestrator.providers.AccountLimitProvider
import com.calbeza.orchestrator.providers.ActivityLifeCycleInfoProvider
import com.calbeza.orchestrator.providers.AlternativeAuthenticationProvider
import com.calbeza.orchestrator.providers.AppsFlyerProvider
import com.calbeza.orchestrator.providers.AuthenticationProvider
import com.calbeza.orchestrator.providers.CategoriesProvider
import com.calbeza.orchestrator.providers.ChildSupportProvider
import com.calbeza.orchestrator.providers.CommsServiceProvider
import com.calbeza.orchestrator.providers.CoreContentProvider
import com.calbeza.orchestrator.providers.GamesAllProvider
import com.calbeza.component.components.home_page.HomePageProvider as GamesHomePageProvider
import com.calbeza.orchestrator.providers.LaunchPipelineStatusHandler
import com.calbeza.orchestrator.providers.LibraryVersions
import com.calbeza.orchestrator.providers.LocalizationProvider
import com.calbeza.orchestrator.providers.LocationSettingsProvider
import com.calbeza.orchestrator.providers.LocationUpdateProvider
import com.calbeza.orchestrator.providers.LossLimitProvider
import com.calbeza.orchestrator.providers.NavBarLoginHandler
import com.calbeza.orchestrator.providers.NetworkRequestProvider
import com.calbeza.orchestrator.providers.ShortcutProvider
import com.calbeza.orchestrator.providers.ShovelerProvider
import com.calbeza.orchestrator.providers.UserDataProvider
import com.calbeza.orchestrator.providers.UserProfileProvider
import com.calbeza.orchestrator.providers.WithholdingTaxProvider
import com.calbeza.orchestrator.services.DeepLinkHandler
import com.calbeza.orchestrator.services.MainServiceProvider
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider
import connectivity.ConnectivityStatusProvider
import fragments.FragmentFactory
import app.googlepay.GooglePayProvider
import logconfig.LogConfiguration
import netlib.NetLibrary
import app.notifications.PushNotificationsHandler
import app.notifications.PushNotificationsProvider
import timers.ActivityLifeCycleSafeTimers
import utility.DeviceInfo
import withholdingtax.WithholdingTaxChecker as WithholdingTaxProviderInterface
import network.NetworkConfig
import cookiestore.SessionCookieStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class AppDep private constructor() {

    /**
     * Gives the net library its user agent and the changes it makes to the shared OkHttpClient
     * builder; it is an inner class so its interceptor can reach AppDep's logger field.
     */
    internal inner class HttpClientConfigurer : NetworkConfig {
        /**
         * Read through dep on every access rather than captured, so it reflects whichever
         * DeviceInfo the UTILITY entry assigned; UTILITY comes after NET in the setup order, and
         * reading this before it has run throws because utility is lateinit.
         */
        override val userAgent: String
            get() = dep.utility.userAgent

        override fun updateBuilder(builder: OkHttpClient.Builder) {
            // The sign-in cookies (session store) go with every request of the shared client.
            builder.cookieJar(SessionCookieStore.getInstance(dep.appInterface.application))
            // Added as a network interceptor, so it sees each response that comes off the network,
            // including intermediate redirect hops, but not responses served from the cache.
            addNetworkErrorLogInterceptor(builder)
            // Added as an application interceptor, so it runs once per call however many redirects
            // or retries happen underneath.
            addHttpLoggingInterceptor(builder)
        }

        private fun addNetworkErrorLogInterceptor(builder: OkHttpClient.Builder) {
            builder.addNetworkInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                if (!response.isSuccessful) {
                    val code = response.code
                    // isSuccessful covers 200 to 299, and of the rest only codes of 400 and up are
                    // logged: a 302 passes silently, while a 404 with message Not Found is logged
                    // ending in 404:Not Found.
                    if (code >= 400) {
                        // Reads AppDep's logger field when the response arrives, so the LOGGER
                        // entry must have run before the first failing response; redact() keeps
                        // the scheme and host but hides credentials, path and query.
                        logger.log(
                            com.calbeza.logging.LogLevel.WARN,
                            "Network error response ${chain.request().url.redact()} $code:${response.message}",
                            null
                        )
                    }
                }
                // The response is returned unchanged in every case, so logging never alters or
                // blocks the call.
                response
            })
        }

        private fun addHttpLoggingInterceptor(builder: OkHttpClient.Builder) {
            val interceptor =
                HttpLoggingInterceptor { message ->
                    if (LogcatProvider.Features.OkHttpLogger.isEnabled()) {
                        Logger.log(message)
                    }
                }
            // BODY passes request and response lines, headers and bodies to the callback above.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
    }


    /**
     * The constructor is private, so this is the only way to reach the instance: the first read of
     * dep creates it and later reads return that same object.
     */
    companion object {
        private var appDep: AppDep? = null

        @JvmStatic
        val dep: AppDep
            get() {
                if (appDep == null) {
                    appDep = AppDep()
                }
                return appDep as AppDep
            }
    }

    /**
     * Set only by initCallbacks; the passthrough getters below and several setup callbacks read
     * it, so they throw UninitializedPropertyAccessException until that call has been made.
     */
    private lateinit var appInterface: AppInterface

    /**
     * Holds the Application itself (see setupAppContext), which is why setupNetLibrary can cast it
     * back to Application.
     */
    lateinit var appContext: Context
    lateinit var versionsProvider: LibraryVersions
    /**
     * One Prefs object serves as the client constants, event cache, push notification and recently
     * played preference stores exposed further down.
     */
    lateinit var prefs: Prefs
    lateinit var logger: Logger
    /**
     * Adapter that the component library logs through; built by initComponentLogger and forwarding
     * to logger.
     */
    lateinit var componentLogger: UserConstantsLogger
    lateinit var analyticsHandler: AnalyticsInterface
    private lateinit var navBarProvider: NavBarLoginHandler
    lateinit var orchestratorInterface: AppDepComponent.OrchestratorInterface
    lateinit var authenticationProvider: AuthenticationProvider
    /**
     * Nullable providers such as this one stay null until their entry's setup runs with false; a
     * setup run with true assigns null again, so every caller has to handle null.
     */
    var geocoderAddressManager: GeocoderAddressManager? = null
    var deepLinkHandler: DeepLinkHandler? = null
    lateinit var externalLinkRulesManager: ExternalLinkRulesManager
    lateinit var shortcutProvider: ShortcutProvider
    private lateinit var connectivityStatusProvider: ConnectivityStatusProvider
    var networkChecker: NetworkChecker? = null
    var permissionsProvider: PermissionsProvider? = null
    private lateinit var commsLayer: CommsLayer
    var locationProvider: LocationUpdateProvider? = null
    var locationServicesSettingsProvider: LocationSettingsProvider? = null
    var switchStateProvider: GeoLocationProvider? = null
    var uncaughtExceptionHandler: UncaughtExceptionHandler? = null
    lateinit var userProfileProvider: UserProfileProvider
    var alternativeAuthenticationProvider: AlternativeAuthenticationProviderInterface? = null
    lateinit var contentProvider: ContentInterface
    /**
     * Readable everywhere but assigned only by setupLossLimitProvider, which LOSS_LIMIT_PROVIDER
     * runs only while the LossLimitCheck feature is enabled.
     */
    var lossLimitProvider: LossLimitProvider? = null
        private set
    /**
     * Assigned only by setupAccountLimitsProvider, which ACCOUNT_LIMITS_PROVIDER runs only while
     * the AccountLimits feature is enabled.
     */
    var accountLimitsProvider: AccountLimitProvider? = null
        private set

    lateinit var imageProvider: ImageProviderInterface
    var userDataProvider: UserInfoProvider? = null
    var membersServiceManager: MembersServiceManagerApi? = null
    lateinit var activityLifeCycleSafeTimers: ActivityLifeCycleSafeTimers
    lateinit var dynamicConstants: DynamicConstants
    lateinit var utility: DeviceInfo
    var activityLifeCycleInfoProvider: ActivityLifeCycleInfoProvider? = null
    private var networkRequestProvider: NetworkRequestProvider? = null
    var commsServiceProvider: CommsServiceProvider? = null
    private var mainServiceProvider: MainServiceProvider? = null
    lateinit var googlePayProvider: GooglePayProvider
    /**
     * Assigned only by setupWithholdingTaxProvider, run by WITHHOLDING_TAX only while the
     * WithholdingTax feature is enabled.
     */
    var withholdingTaxProvider: WithholdingTaxProviderInterface? = null
        private set
    var appStartupManager: AppStartupManager? = null
    /**
     * Created by APPS_FLYER_PROVIDER whether or not the host enables AppsFlyer; only its later
     * init depends on that flag.
     */
    lateinit var appsFlyerProvider: AppsFlyerProviderInterface
        private set
    lateinit var fragmentFactory: FragmentFactory
    var localizedStringsProvider: LocalizationProvider? = null
    var gameLaunchPipelineStatusProvider: LaunchPipelineStatusHandler? = null
    var shovelerProvider: ShovelerProvider? = null
    private var downloadProvider: DownloadProvider? = null

    /**
     * Built together with AppDep and filled later by the Modules entries that call its setup
     * functions; many getters below only forward to it.
     */
    val appDepWrapper = AppProviders()
    /**
     * Lets callers test the lateinit analyticsHandler before use, since it stays unset until the
     * ANALYTICS entry has run, and for good if that entry is disabled.
     */
    val analyticsHandlerIsInitialized: Boolean
        get() = this::analyticsHandler.isInitialized

    lateinit var geoLocationApi: GeoLocationApi
    lateinit var geoLocationConfigurationProvider: GeoLocationConfigurationProvider

    /**
     * Fully qualified name of this package's BuildConfig class, for example
     * com.calbeza.orchestrator.BuildConfig; setupBuildConfig records it in versionsProvider.
     */
    private val buildConfig get() = BuildConfig::class.java.canonicalName

    var gamesHomePageProvider: GamesHomePageProvider? = null
    var casinoHomePageProvider: CasinoHomePageProviderInterface? = null
        private set

    var pushNotificationsProvider: PushNotificationsHandler? = null

    var categoriesAllProvider: CategoriesProvider? = null
    private var childSupportProvider: ChildSupportProvider? = null
    var gamesAllProvider: GamesAllFeedHandler? = null
    var coreContentProvider: CoreContentProvider? = null

    // Shuts the modules down in reverse order, then sets the nullable ones up again
    private fun shutdownSystem() {
        // Reversed so that entries set up later are shut down before the earlier entries they were
        // built on.
        val reversedModules = appInterface.modules.reversed()
        // getModule.get() is called again in each filter; entries left on the default getter get a
        // new NoShutdownModule that answers false, so only entries with their own getter can be
        // shut down here.
        reversedModules.filter { it.enabled && it.getModule.get().isShutdownRequired() }.forEach { it.getModule.get().shutdown() }
        // For setups that take the flag, true assigns null; for example MAIN_SERVICE_PROVIDER sets
        // mainServiceProvider to null. COMPONENT_INITIALISATION and CORE_CONTENT_PROVIDER are
        // marked not nullable and keep their state.
        reversedModules.filter { it.enabled && it.getModule.get().isShutdownRequired() && it.isNullable }.forEach { it.moduleCallback.setup(true) }
    }

    /**
     * Startup entry point; initCallbacks must already have stored the AppInterface, because the
     * setup callbacks read dep.appInterface.
     */
    fun init(applicationInterface: AppInterface) {
        initSystem(applicationInterface)
    }

    fun initCallbacks(applicationInterface: AppInterface) {
        appInterface = applicationInterface
    }

    /**
     * Run by POST_INIT_LOGGER near the end of the order, after LOGGER has created the logger; an
     * earlier call throws because logger is lateinit.
     */
    private fun postInitLogger() {
        logger.init()
    }

    fun initSystem(applicationInterface: AppInterface) {
        // The enabled filter is applied before the feature check, so an entry already disabled is
        // not reconsidered here, while one the check turns off is caught by the second test below.
        applicationInterface.modules.filter {
            it.enabled
        }.forEach {
            if (it.isControlledByDMC) {
                // featureId is a HardcodedFeaturesProvider.Feature, so this picks the
                // dynamicConstants overload of isFeatureEnabled, and DYNAMIC_MARKET_CONSTANTS must
                // have run earlier in the same pass. A controlled entry with no featureId keeps
                // its flag.
                it.featureId?.let { featureId ->
                    it.enabled = dep.isFeatureEnabled(featureId)
                }
            }

            if (it.enabled) {
                // false asks setups that take the flag for a real instance; the enabled flag is
                // stored on the enum entry, which lives for the whole process, so it also steers
                // later restarts.
                it.moduleCallback.setup(false)
            }
        }
    }

    private fun postInitAppsFlyerProvider(appInterface: AppInterface) {
        // The provider object always exists by this point; only its init with the Application
        // depends on isAppsFlyerEnabled.
        if (appInterface.isAppsFlyerEnabled) appsFlyerProvider.init(appInterface.application)
    }

    /**
     * These passthroughs read appInterface on every access instead of copying values, so they
     * throw until initCallbacks has run and always reflect the current AppInterface.
     */
    val shouldWebChromeClient_useLegacyOnCreateWindow get() = appInterface.shouldWebChromeClient_useLegacyOnCreateWindow

    val gitBranch
        get() = appInterface.gitBranch

    val timestamp
        get() = appInterface.timestamp

    val applicationId
        get() = appInterface.applicationId

    val contentFolder
        get() = appInterface.contentFolder

    val productType
        get() = appInterface.productType

    val productId
        get() = appInterface.productId

    val gameManagementProductId
        get() = appInterface.gameManagementProductId

    val developer
        get() = appInterface.developer

    val appVersionName
        get() = appInterface.appVersionName

    val flavor
        get() = appInterface.flavor

    val flavorMarket
        get() = appInterface.flavorMarket

    val flavorEnvironment
        get() = appInterface.flavorEnvironment

    val flavorStore
        get() = appInterface.flavorStore

    val buildType
        get() = appInterface.buildType

    val apkSource
        get() = appInterface.apkSource

    /**
     * Returns a new array of all Modules entries in declaration order, disabled ones included; the
     * init and restart code works on appInterface.modules instead.
     */
    val modules: Array<Modules>
        get() = Modules.values()

    /**
     * Exact, case-sensitive match: a build type of debug gives true, while Debug or release give
     * false.
     */
    val isDebug
        get() = buildType == "debug"

    val resources: Resources get() {
        return appContext.resources
    }

    /**
     * Forwards to a lateinit field in appDepWrapper, so it throws until EVENT_CACHE has run.
     */
    val eventCache: UIEventOrchestrator get() {
        return appDepWrapper.eventCache
    }

    /**
     * The same ClientConstantsProvider is passed by LOGGER as the log configuration and is exposed
     * as userAffiliateDataProvider.
     */
    val clientConstantsProvider get() = appDepWrapper.clientConstantsProvider

    /**
     * Prefs is exposed under several narrower interfaces; callers get the same object whichever
     * one they use.
     */
    val clientConstantsPrefs: ClientConstantsPrefs get() = prefs

    val eventCachePrefs: EventCachePrefs get() = prefs

    /**
     * The logger has to exist before the adapter that forwards to it is registered, and
     * versionsProvider must already be set by VERSIONS_PROVIDER.
     */
    fun setupLogger(logConfiguration: LogConfiguration?) {
        logger = Logger(logConfiguration)
        initComponentLogger()
        versionsProvider.add(logger.loggerLib.buildConfig)
    }

    private fun initComponentLogger() {
        // The adapter reads the logger field on each call, so it forwards to whichever Logger is
        // current.
        componentLogger = object : UserConstantsLogger {
            override fun log(
                logLevel: LogLevel,
                message: String?,
                throwable: Throwable?,
                extras: Map<String, String>?
            ) {
                // Levels are matched by number: the component level's intRepresentation is looked
                // up with getBy in the logging library's LogLevel, so the two enums must agree on
                // their numbers.
                logger.log(
                        com.calbeza.logging.LogLevel.getBy(logLevel.intRepresentation), message, throwable, extras
                )
            }
        }

        // Hands the adapter to the component library, so its log calls end up in this app's
        // Logger.
        AppDepComponent.componentDep.initLogger(componentLogger)
    }

    val pushNotificationsPrefs: PushNotificationsPrefs get() = prefs

    val redirectionManager get() = appDepWrapper.redirectionManager

    /**
     * Exposes the private CommsLayer only through its interface; it throws until COMMS_LAYER has
     * run.
     */
    fun getCommsLayer(): CommsLayerInterface = commsLayer

    val userAffiliateDataProvider: UserAffiliateProvider get() = clientConstantsProvider

    /**
     * These are owned by the component library's holder rather than built here; this class only
     * forwards to them.
     */
    val eventBus get() = AppDepComponent.componentDep.eventBus

    val featuredPageProvider get() = AppDepComponent.componentDep.featuredPageProvider

    val roomsProvider get() = AppDepComponent.componentDep.roomsProvider

    val gamingSessionProvider get() = AppDepComponent.componentDep.slotsActiveSessionProvider

    val netPositionProvider get() = AppDepComponent.componentDep.netPositionProvider

    /**
     * These forward to appDepWrapper, where most fields are nullable and null while their entry is
     * skipped or cleared.
     */
    val webSocketProvider get() = appDepWrapper.webSocketProvider

    val dualDropProvider get() = appDepWrapper.dualDropProvider

    val dialogProvider get() = appDepWrapper.dialogProvider

    val recentlyPlayedPrefs: RecentlyPlayedPrefs get() = prefs

    val pipelineStatusProvider get() = appDepWrapper.pipelineStatusProvider

    /**
     * Visible only within the module; PRIZE_DROPS_UPDATE_PROVIDER uses it as its getter.
     */
    internal val prizeDropsUpdateProvider get() = appDepWrapper.prizeDropsUpdateDataProvider

    val enabledFeaturesProvider get() = appDepWrapper.enabledFeaturesProvider

    val gamesDictionaryProvider
        get() = appDepWrapper.gamesDictionaryProvider

    val jackpotProvider get() = appDepWrapper.jackpotProvider

    val holdingPageProvider get() = appDepWrapper.holdingPageProvider

    val versionUpdateProvider get() = appDepWrapper.versionUpdateProvider
    val offerFeedProvider get() = appDepWrapper.offerFeedProvider

    val myOffersTabFeedProvider get() = appDepWrapper.myOffersTabFeedProvider

    val rateMyAppProvider get() = appDepWrapper.rateMyAppProvider

    val recentlyPlayedGamesProvider get() = appDepWrapper.recentlyPlayedGamesProvider

    val ctaProvider get() = appDepWrapper.ctaProvider

    val gamePlayManager get() = appDepWrapper.gamePlayManager

    fun onConfigurationChanged(newConfig: Configuration) {
        // Passes only the language code of the new configuration's primary locale, such as fr for
        // a French locale, to the event cache; region and other settings are not passed.
        eventCache.evaluateLocaleLanguage(newConfig.locale.language)
    }

    private fun setupAuth(application: Application) {
        authenticationProvider = AuthenticationProvider(application)
    }

    private fun reInitSystem() {
        val modules = appInterface.modules
        // Unlike initSystem, the feature check covers every entry, so a DMC-controlled entry that
        // was switched off can be switched back on here.
        modules.forEach { module ->
            if (module.isControlledByDMC) {
                module.featureId?.let { featureId ->
                    module.enabled = dep.isFeatureEnabled(featureId)
                }
            }
        }

        // Rebuilds what shutdownSystem cleared, plus any entry newly enabled above whose getter
        // still returns null; entries on the default getter always get a new NoShutdownModule, so
        // their setup is never repeated here.
        modules.filter { it.enabled }.forEach {
            if (it.getModule.get() == null) {
                it.moduleCallback.setup(false)
            }
        }

        // Runs only after every missing module has been built, so reInitialise reaches the new
        // instances; for default-getter entries it lands on a throwaway NoShutdownModule and does
        // nothing.
        modules.filter { it.enabled }.forEach {
            it.getModule.get().reInitialise()
        }
    }

    private fun setupDynamicConstants(appInterface: AppInterface) {
        dynamicConstants = appInterface.initDynamicConstants()
    }

    // Setup order of the application's modules; the callback gets true when set up again after a shutdown
    enum class Modules(
        var enabled: Boolean = true,
        var isControlledByDMC: Boolean = false,
        var featureId: HardcodedFeaturesProvider.Feature? = null,
        var getModule: ModuleGetter = ModuleGetter { createNoShutdownModule() },
        var moduleCallback: ModuleSetup,
        var isNullable: Boolean = true
    ) {
        // Each entry relies on those above it. VERSIONS_PROVIDER is first because several setups
        // add to versionsProvider, APPLICATION_CONTEXT comes before every setup that uses
        // appContext, PREFS comes before CLIENT_CONSTANTS_PROVIDER and EVENT_CACHE,
        // DYNAMIC_MARKET_CONSTANTS comes before the DMC-controlled entries,
        // ORCHESTRATOR_INTERFACES comes before COMPONENT_INITIALISATION, and PERMISSIONS_PROVIDER
        // comes before DOWNLOAD_PROVIDER and VERSION_UPDATE_PROVIDER. The POST_INIT entries come
        // last. The properties are vars on shared enum constants, so a change to enabled lasts for
        // the life of the process.
        VERSIONS_PROVIDER( moduleCallback = ModuleSetup { dep.setupVersionsProvider() }),
        APPLICATION_CONTEXT( moduleCallback = ModuleSetup { dep.setupAppContext(dep.appInterface.application) }),
        UNCAUGHT_EXCEPTION_HANDLER( moduleCallback = ModuleSetup { dep.setupUncaughtExceptionHandler() }),
        NET( moduleCallback = ModuleSetup { setupNetLibrary(it) }),
        ANALYTICS( moduleCallback = ModuleSetup { setupAnalytics(it) }),
        ANALYTICS_FIREBASE( moduleCallback = ModuleSetup { setupNoShutdownModule(it) }),
        LOGCAT_PROVIDER( moduleCallback = ModuleSetup { setupLogcatProvider(it) }),
        MAIN_SERVICE_PROVIDER(getModule = ModuleGetter { getMainServiceProvider() }, moduleCallback = ModuleSetup { setupMainServiceProvider(it) }),
        COMMS_SERVICE_PROVIDER(getModule = ModuleGetter { getCommsServiceProvider() }, moduleCallback = ModuleSetup { setupCommsServiceProvider(it) }),
        ACTIVITY_LIFE_CYCLE_INFO_PROVIDER( moduleCallback = ModuleSetup { dep.setupActivityLifeCycleInfoProvider() }),
        PREFS( moduleCallback = ModuleSetup { setupPrefs(it) }),
        DYNAMIC_MARKET_CONSTANTS( moduleCallback = ModuleSetup { dep.setupDynamicConstants(dep.appInterface) }),
        FRAGMENT_FACTORY( moduleCallback = ModuleSetup { dep.setupFragmentFactory() }),
        ACTIVITY_LIFE_CYCLE_TIMERS( moduleCallback = ModuleSetup { dep.setupActivityLifeCycleTimers() }),
        UTILITY( moduleCallback = ModuleSetup { dep.setupUtility() }),
        CLIENT_CONSTANTS_PROVIDER(getModule = ModuleGetter { dep.clientConstantsProvider }, moduleCallback = ModuleSetup { setupClientConstantsProvider(it) }),
        EVENT_CACHE(getModule = ModuleGetter { getEventCache() }, moduleCallback = ModuleSetup { setupEventCache(it) }),
        COMMS_LAYER( moduleCallback = ModuleSetup { dep.setupCommsLayer() }),
        CONTENT_PROVIDER( moduleCallback = ModuleSetup { dep.setupContentProviderInterface() }),
        ORCHESTRATOR_INTERFACES( moduleCallback = ModuleSetup { setupOrchestratorInterfaces(it) }),
        COMPONENT_INITIALISATION(getModule = ModuleGetter { createComponentModule() }, moduleCallback = ModuleSetup { setupComponentInitialisation(it) }, isNullable = false),
        LOGGER( moduleCallback = ModuleSetup { dep.setupLogger(dep.clientConstantsProvider) }),
        AUTH( moduleCallback = ModuleSetup { dep.setupAuth(dep.appInterface.application) }),
        REDIRECTION_MANAGER(getModule = ModuleGetter { getRedirectionManager() }, moduleCallback = ModuleSetup { setupRedirectionManager(it) }),
        LOCATION_PROVIDER( moduleCallback = ModuleSetup { setupLocationProvider(it) }),
        LOCATION_SERVICES_SETTINGS_PROVIDER( moduleCallback = ModuleSetup { dep.setupLocationServicesSettingsProvider() }),
        NETWORK_CHECKER( moduleCallback = ModuleSetup { dep.setupNetworkChecker() }),
        CONNECTIVITY_STATUS_PROVIDER( moduleCallback = ModuleSetup { setupConnectivityStatusProvider(it) }),
        USER_DATA_PROVIDER(getModule = ModuleGetter { getUserDataProvider() }, moduleCallback = ModuleSetup { setupUserDataProvider(it) }),
        IMAGE_PROVIDER( moduleCallback = ModuleSetup { setupImageProvider(it) }),
        DEEP_LINK_HANDLER( moduleCallback = ModuleSetup { dep.setupDeepLinkHandler() }),
        EXTERNAL_LINK_RULES_MANAGER( moduleCallback = ModuleSetup { dep.setupExternalLinkRulesManager() }),
        PIPELINE_STATUS_PROVIDER(getModule = ModuleGetter { getPipelineStatusProvider() }, moduleCallback = ModuleSetup { setupPipelineStatusProvider(it) }),
        SHORTCUT( moduleCallback = ModuleSetup { setupShortcutProvider(it) }),
        ENABLED_FEATURES_PROVIDER(getModule = ModuleGetter { dep.enabledFeaturesProvider }, moduleCallback = ModuleSetup { setupEnabledFeaturesProvider(it) }),
        CORE_CONTENT_PROVIDER(getModule = ModuleGetter { getCoreContentProvider() }, moduleCallback = ModuleSetup { setupCoreContentProvider(it) }, isNullable = false),
        GAMES_ALL_PROVIDER(getModule = ModuleGetter { getGamesAllProvider() }, moduleCallback = ModuleSetup { setupGamesAllProvider(it) }),
        LOCALIZED_STRINGS_PROVIDER(getModule = ModuleGetter { dep.localizedStringsProvider }, moduleCallback = ModuleSetup { setupLocalizedStringsProvider(it) }),
        CATEGORIES_ALL_PROVIDER(getModule = ModuleGetter { getCategoriesAllProvider() }, moduleCallback = ModuleSetup { setupCategoriesAllProvider(it) }),
        GAMES_HOME_PAGE_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage, getModule = ModuleGetter { getGamesHomePageProvider() }, moduleCallback = ModuleSetup { setupGamesHomePageProvider(it) }),
        CASINO_HOME_PAGE_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage, getModule = ModuleGetter { getCasinoHomePageProvider() }, moduleCallback = ModuleSetup { setupCasinoHomePageProvider(it) }),
        RECENTLY_PLAYED_GAMES_PROVIDER(getModule = ModuleGetter { getRecentlyPlayedGamesProvider() }, moduleCallback = ModuleSetup { setupRecentlyPlayedGamesProvider(it) }),
        PERMISSIONS_PROVIDER( moduleCallback = ModuleSetup { setupPermissionsProvider(it) }),
        DOWNLOAD_PROVIDER(getModule = ModuleGetter { getDownloadProvider() }, moduleCallback = ModuleSetup { setupDownloadProvider(it) }),
        HOLDING_PAGE_PROVIDER(getModule = ModuleGetter { getHoldingPageProvider() }, moduleCallback = ModuleSetup { setupHoldingPageProvider(it) }),
        VERSION_UPDATE_PROVIDER(getModule = ModuleGetter { getVersionUpdateProvider() }, moduleCallback = ModuleSetup { setupVersionUpdateProvider(it) }),
        GOOGLE_PAY_PROVIDER( moduleCallback = ModuleSetup { setupGooglePayProvider(it) }),
        GAMES_DICTIONARY_PROVIDER(getModule = ModuleGetter { getGamesDictionaryProvider() }, moduleCallback = ModuleSetup { setupGamesDictionaryProvider(it) }),
        JACKPOT_PROVIDER(getModule = ModuleGetter { getJackpotProvider() }, moduleCallback = ModuleSetup { setupJackpotProvider(it) }),
        GEO_LOCATION_API( moduleCallback = ModuleSetup { setupGeoLocationApi(it) }),

        RATE_MY_APP_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.ProductFeature.RateMyApp, getModule = ModuleGetter { getRateMyAppProvider() }, moduleCallback = ModuleSetup { setupRateMyAppProvider(it) }),
        OFFER_FEED_PROVIDER(getModule = ModuleGetter { getOfferFeedProvider() }, moduleCallback = ModuleSetup { setupOfferFeedProvider(it) }),
        MY_OFFERS_TAB_FEED_PROVIDER(getModule = ModuleGetter { getMyOffersTabFeedProvider() }, moduleCallback = ModuleSetup { setupMyOffersTabFeedProvider(it) }),
        USER_PROFILE_PROVIDER( moduleCallback = ModuleSetup { setupUserProfileProvider(it) }),
        CHILD_SUPPORT(getModule = ModuleGetter { getChildSupportProvider() }, moduleCallback = ModuleSetup { setupChildSupportProvider(it) }),
        NAV_BAR_PROVIDER( moduleCallback = ModuleSetup { dep.setupNavBarProvider() }),
        CTA_PROVIDER(getModule = ModuleGetter { getCtaProvider() }, moduleCallback = ModuleSetup { setupCTAProvider(it) }),
        NETWORK_REQUEST_PROVIDER(getModule = ModuleGetter { getNetworkRequestProvider() }, moduleCallback = ModuleSetup { setupNetworkRequestProvider(it) }),
        GAME_PLAY_MANAGER(getModule = ModuleGetter { getGamePlayManager() }, moduleCallback = ModuleSetup { setupGamePlayManager(it) }),
        APPS_FLYER_PROVIDER( moduleCallback = ModuleSetup { setupAppsFlyerProvider(it) }),
        BUILD_CONFIG( moduleCallback = ModuleSetup { setupBuildConfig(it) }),
        WEB_SOCKET_PROVIDER(getModule = ModuleGetter { getWebSocketProvider() }, moduleCallback = ModuleSetup { setupWebSocketProvider(it) }),
        APP_STARTUP_MANAGER(getModule = ModuleGetter { getAppStartupManager() }, moduleCallback = ModuleSetup { setupAppStartupManager(it) }),
        DUAL_DROP_BANNER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.ProductFeature.DualDropBanner, getModule = ModuleGetter { getDualDropProvider() }, moduleCallback = ModuleSetup { setupDualDropProvider(it) }),
        LOSS_LIMIT_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.RegulatedFeature.LossLimitCheck, getModule = ModuleGetter { getLossLimitProvider() }, moduleCallback = ModuleSetup { setupLossLimitProvider(it) }),
        ACCOUNT_LIMITS_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.RegulatedFeature.AccountLimits, getModule = ModuleGetter { getAccountLimitsProvider() }, moduleCallback = ModuleSetup { setupAccountLimitsProvider(it) }),
        DIALOG_PROVIDER(getModule = ModuleGetter { getDialogProvider() }, moduleCallback = ModuleSetup { dep.appDepWrapper.setupDialogProvider(it) }),
        WITHHOLDING_TAX(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.RegulatedFeature.WithholdingTax, getModule = ModuleGetter { dep.withholdingTaxProvider }, moduleCallback = ModuleSetup { dep.setupWithholdingTaxProvider(it) }),
        GAME_LAUNCH_PIPELINE_STATUS_PROVIDER( getModule = ModuleGetter { dep.gameLaunchPipelineStatusProvider }, moduleCallback = ModuleSetup { dep.setupGameLaunchPipelineStatusProvider(it)}),
        MEMBERS_SERVICE_MANAGER(moduleCallback = ModuleSetup { dep.setupMembersServiceManager(it) }),
        SHOVELER(getModule = ModuleGetter { dep.shovelerProvider }, moduleCallback = ModuleSetup { dep.setupShovelerProvider(it) }),
        ALTERNATIVE_AUTHENTICATION_PROVIDER(getModule = ModuleGetter { dep.alternativeAuthenticationProvider }, moduleCallback = ModuleSetup { dep.setupAlternativeAuthenticationProvider(it)}),
        SWITCH_STATE_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.InDevelopmentFeature.SingleAccountUS, getModule = ModuleGetter { dep.switchStateProvider }, moduleCallback = ModuleSetup { dep.setupSwitchStateProvider(it) }),
        GEOCODER_ADDRESS_MANAGER( moduleCallback = ModuleSetup { dep.setupGeocoderAddressManager(it) }),
        PUSH_NOTIFICATIONS_COMPONENT(getModule = ModuleGetter { dep.pushNotificationsProvider }, moduleCallback = ModuleSetup { dep.setupPushNotificationsComponent(it, dep.appInterface) }),
        PRIZE_DROPS_UPDATE_PROVIDER(isControlledByDMC = true, featureId = HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService, getModule = ModuleGetter { dep.prizeDropsUpdateProvider }, moduleCallback = ModuleSetup { dep.appDepWrapper.setupPrizeDropsUpdateProvider(it) }),
        POST_INIT_LOGGER( moduleCallback = ModuleSetup { dep.postInitLogger() }),
        POST_INIT_APPS_FLYER_PROVIDER( moduleCallback = ModuleSetup { dep.postInitAppsFlyerProvider(dep.appInterface) }),
        POST_INIT_RECENTLY_PLAYED_GAMES_PROVIDER( moduleCallback = ModuleSetup { dep.postInitRecentlyPlayedGamesProvider() }),
        ;

        /**
         * The bodies of the entries' getModule and moduleCallback, which the entries and the
         * merged dispatchers (DeviceTypeDispatcher, InstallerDispatcher, LongCursorDispatcher,
         * MinSdkDispatcher, ModuleDispatcher, TargetSdkDispatcher) both call.
         */
        companion object {
            /**
             * Builds a new ComponentModule on every call, so each getModule.get() sees a separate
             * instance; it never returns null, so reInitSystem never reruns this entry's setup.
             */
            @JvmStatic
            fun createComponentModule() = ComponentModule()

            /**
             * Default getter for entries without their own: a new module that needs no shutdown
             * and does nothing on reinitialise.
             */
            @JvmStatic
            fun createNoShutdownModule() = NoShutdownModule()

            /**
             * Getters like this read the current field through dep on every call, returning null
             * when the entry was skipped or cleared; reInitSystem treats that null as the cue to
             * run the setup again.
             */
            @JvmStatic
            fun getAccountLimitsProvider() = dep.accountLimitsProvider

            @JvmStatic
            fun getAppStartupManager() = dep.appStartupManager

            @JvmStatic
            fun getCasinoHomePageProvider() = dep.casinoHomePageProvider

            @JvmStatic
            fun getCategoriesAllProvider() = dep.categoriesAllProvider

            @JvmStatic
            fun getChildSupportProvider() = dep.childSupportProvider

            @JvmStatic
            fun getCommsServiceProvider() = dep.commsServiceProvider

            @JvmStatic
            fun getCoreContentProvider() = dep.coreContentProvider

            @JvmStatic
            fun getCtaProvider() = dep.ctaProvider

            @JvmStatic
            fun getDialogProvider() = dep.dialogProvider

            @JvmStatic
            fun getDownloadProvider() = dep.downloadProvider

            @JvmStatic
            fun getDualDropProvider() = dep.dualDropProvider

            @JvmStatic
            fun getEventCache() = dep.eventCache

            @JvmStatic
            fun getGamePlayManager() = dep.gamePlayManager

            @JvmStatic
            fun getGamesAllProvider() = dep.gamesAllProvider

            @JvmStatic
            fun getGamesDictionaryProvider() = dep.gamesDictionaryProvider

            @JvmStatic
            fun getGamesHomePageProvider() = dep.gamesHomePageProvider

            @JvmStatic
            fun getHoldingPageProvider() = dep.holdingPageProvider

            @JvmStatic
            fun getJackpotProvider() = dep.jackpotProvider

            @JvmStatic
            fun getLossLimitProvider() = dep.lossLimitProvider

            @JvmStatic
            fun getMainServiceProvider() = dep.mainServiceProvider

            @JvmStatic
            fun getMyOffersTabFeedProvider() = dep.myOffersTabFeedProvider

            @JvmStatic
            fun getNetworkRequestProvider() = dep.networkRequestProvider

            @JvmStatic
            fun getOfferFeedProvider() = dep.offerFeedProvider

            @JvmStatic
            fun getPipelineStatusProvider() = dep.pipelineStatusProvider

            @JvmStatic
            fun getRateMyAppProvider() = dep.rateMyAppProvider

            @JvmStatic
            fun getRecentlyPlayedGamesProvider() = dep.recentlyPlayedGamesProvider

            @JvmStatic
            fun getRedirectionManager() = dep.redirectionManager

            @JvmStatic
            fun getUserDataProvider() = dep.userDataProvider

            @JvmStatic
            fun getVersionUpdateProvider() = dep.versionUpdateProvider

            @JvmStatic
            fun getWebSocketProvider() = dep.webSocketProvider

            /**
             * Wrappers like this forward the flag, so true leaves the field null; wrappers whose
             * target takes no flag, such as setupAnalytics below, build the object whatever the
             * flag says.
             */
            @JvmStatic
            fun setupAccountLimitsProvider(skip: Boolean) {
                dep.setupAccountLimitsProvider(skip)
            }

            @JvmStatic
            fun setupAnalytics(skip: Boolean) {
                dep.setupAnalytics(dep.appInterface.application)
            }

            @JvmStatic
            fun setupAppStartupManager(skip: Boolean) {
                dep.setupAppStartupManager(skip)
            }

            @JvmStatic
            fun setupAppsFlyerProvider(skip: Boolean) {
                dep.setupAppsFlyerProvider()
            }

            @JvmStatic
            fun setupBuildConfig(skip: Boolean) {
                dep.setupBuildConfig()
            }

            @JvmStatic
            fun setupCTAProvider(skip: Boolean) {
                dep.appDepWrapper.setupCTAProvider(skip)
            }

            @JvmStatic
            fun setupCasinoHomePageProvider(skip: Boolean) {
                dep.setupCasinoHomePageProvider(skip)
            }

            @JvmStatic
            fun setupCategoriesAllProvider(skip: Boolean) {
                dep.setupCategoriesAllProvider(skip)
            }

            @JvmStatic
            fun setupChildSupportProvider(skip: Boolean) {
                dep.setupChildSupportProvider(skip)
            }

            /**
             * The target field is lateinit and cannot hold null, so the flag is not forwarded.
             */
            @JvmStatic
            fun setupClientConstantsProvider(skip: Boolean) {
                dep.appDepWrapper.setupClientConstantsProvider()
            }

            @JvmStatic
            fun setupCommsServiceProvider(skip: Boolean) {
                dep.setupCommsServiceProvider(skip)
            }

            /**
             * Runs componentDep.init on each call; the entry is marked not nullable, so
             * shutdownSystem never calls it with true.
             */
            @JvmStatic
            fun setupComponentInitialisation(skip: Boolean) {
                dep.setupComponentInitialisation()
            }

            @JvmStatic
            fun setupConnectivityStatusProvider(skip: Boolean) {
                dep.setupConnectivityStatusProvider()
            }

            @JvmStatic
            fun setupCoreContentProvider(skip: Boolean) {
                dep.setupCoreContentProvider(skip)
            }

            @JvmStatic
            fun setupDownloadProvider(skip: Boolean) {
                dep.setupDownloadProvider(skip)
            }

            @JvmStatic
            fun setupDualDropProvider(skip: Boolean) {
                dep.appDepWrapper.setupDualDropProvider(skip)
            }

            @JvmStatic
            fun setupEnabledFeaturesProvider(skip: Boolean) {
                dep.appDepWrapper.setupEnabledFeaturesProvider()
            }

            @JvmStatic
            fun setupEventCache(skip: Boolean) {
                dep.appDepWrapper.setupEventCache()
            }

            @JvmStatic
            fun setupGamePlayManager(skip: Boolean) {
                dep.appDepWrapper.setupGamePlayManager(skip)
            }

            @JvmStatic
            fun setupGamesAllProvider(skip: Boolean) {
                dep.setupGamesAllProvider(skip)
            }

            @JvmStatic
            fun setupGamesDictionaryProvider(skip: Boolean) {
                dep.appDepWrapper.setupGamesDictionaryProvider(skip)
            }

            @JvmStatic
            fun setupGamesHomePageProvider(skip: Boolean) {
                dep.setupGamesHomePageProvider(skip)
            }

            @JvmStatic
            fun setupGeoLocationApi(skip: Boolean) {
                dep.setupGeoLocationApi()
            }

            @JvmStatic
            fun setupGooglePayProvider(skip: Boolean) {
                dep.setupGooglePayProvider()
            }

            @JvmStatic
            fun setupHoldingPageProvider(skip: Boolean) {
                dep.appDepWrapper.setupHoldingPageProvider()
            }

            @JvmStatic
            fun setupImageProvider(skip: Boolean) {
                dep.setupImageProvider()
            }

            @JvmStatic
            fun setupJackpotProvider(skip: Boolean) {
                dep.appDepWrapper.setupJackpotProvider(skip)
            }

            @JvmStatic
            fun setupLocalizedStringsProvider(skip: Boolean) {
                dep.setupLocalizedStringsProvider(skip)
            }

            @JvmStatic
            fun setupLocationProvider(skip: Boolean) {
                dep.setupLocationProvider()
            }

            @JvmStatic
            fun setupLogcatProvider(skip: Boolean) {
                dep.setupLogcatProvider(dep.appInterface.application)
            }

            @JvmStatic
            fun setupLossLimitProvider(skip: Boolean) {
                dep.setupLossLimitProvider(skip)
            }

            @JvmStatic
            fun setupMainServiceProvider(skip: Boolean) {
                dep.setupMainServiceProvider(skip)
            }

            @JvmStatic
            fun setupMyOffersTabFeedProvider(skip: Boolean) {
                dep.appDepWrapper.setupMyOffersTabFeedProvider(skip)
            }

            @JvmStatic
            fun setupNetLibrary(skip: Boolean) {
                dep.setupNetLibrary()
            }

            @JvmStatic
            fun setupNetworkRequestProvider(skip: Boolean) {
                dep.setupNetworkRequestProvider(skip)
            }

            @JvmStatic
            fun setupNoShutdownModule(skip: Boolean) {
                NoShutdownModule()
            }

            @JvmStatic
            fun setupOfferFeedProvider(skip: Boolean) {
                dep.appDepWrapper.setupOfferFeedProvider(skip)
            }

            @JvmStatic
            fun setupOrchestratorInterfaces(skip: Boolean) {
                dep.setupOrchestratorInterfaces()
            }

            @JvmStatic
            fun setupPermissionsProvider(skip: Boolean) {
                dep.setupPermissionsProvider()
            }

            @JvmStatic
            fun setupPipelineStatusProvider(skip: Boolean) {
                dep.appDepWrapper.setupPipelineStatusProvider(skip)
            }

            @JvmStatic
            fun setupPrefs(skip: Boolean) {
                dep.setupPrefs()
            }

            @JvmStatic
            fun setupRateMyAppProvider(skip: Boolean) {
                dep.appDepWrapper.setupRateMyAppProvider(skip)
            }

            @JvmStatic
            fun setupRecentlyPlayedGamesProvider(skip: Boolean) {
                // Always builds a provider; its init waits for
                // POST_INIT_RECENTLY_PLAYED_GAMES_PROVIDER at the end of the order.
                dep.appDepWrapper.setupRecentlyPlayedGamesProvider()
            }

            @JvmStatic
            fun setupRedirectionManager(skip: Boolean) {
                dep.appDepWrapper.setupRedirectionManager(skip)
            }

            @JvmStatic
            fun setupShortcutProvider(skip: Boolean) {
                dep.setupShortcutProvider()
            }

            @JvmStatic
            fun setupUserDataProvider(skip: Boolean) {
                dep.setupUserDataProvider(skip)
            }

            @JvmStatic
            fun setupUserProfileProvider(skip: Boolean) {
                dep.setupUserProfileProvider()
            }

            @JvmStatic
            fun setupVersionUpdateProvider(skip: Boolean) {
                dep.appDepWrapper.setupVersionUpdateProvider()
            }

            @JvmStatic
            fun setupWebSocketProvider(skip: Boolean) {
                dep.appDepWrapper.setupWebSocketProvider(skip)
            }
        }
    }

    private fun postInitRecentlyPlayedGamesProvider() {
        // Does nothing when no recently played provider is present.
        recentlyPlayedGamesProvider?.init()
    }

    /**
     * Shutdown has to come first: it clears the nullable fields, and reInitSystem rebuilds exactly
     * those whose getter then returns null.
     */
    fun restartSystem(){
        shutdownSystem()
        reInitSystem()
    }

    /**
     * Placeholder for entries that have nothing to stop: it reports that no shutdown is needed,
     * and its hooks are empty.
     */
    class NoShutdownModule: BaseComponent() {
        override fun isShutdownRequired() = false
        override fun reInitialise() {}
        override fun shutdownProcess() {}
    }

    /**
     * Stands for the component library as a whole; unlike NoShutdownModule, it reports that a
     * shutdown is needed.
     */
    class ComponentModule: BaseComponent(){
        override fun isShutdownRequired() = true

        override fun reInitialise() {
        }

        /**
         * Restarts the component library in place by shutting its system down and reinitialising
         * it, which leaves reInitialise with nothing to do.
         */
        override fun shutdownProcess() {
            AppDepComponent.componentDep.shutdownSystem()
            AppDepComponent.componentDep.reInitSystem()
        }

    }

    private fun setupFragmentFactory(){
        fragmentFactory = FragmentFactory()
    }

    /**
     * Stores the Application itself rather than a derived context, so later code can cast
     * appContext back to Application.
     */
    private fun setupAppContext(application: Application) {
        appContext = application
    }

    fun setupAnalytics(application: Application) {
        // The field is assigned before setup runs, so analyticsHandlerIsInitialized is true even
        // if setupAnalytics then throws.
        analyticsHandler = AnalyticsHandler()
        analyticsHandler.setupAnalytics(application)
    }

    private fun setupUtility() {
        utility = DeviceInfo()
    }

    private fun setupShortcutProvider() {
        shortcutProvider = ShortcutProvider(appContext)
    }

    fun setupGooglePayProvider() {
        googlePayProvider = GooglePayProvider(appContext)
    }

    private fun setupLogcatProvider(application: Application) {
        // The instance is not kept; the OkHttp logging callback reads LogcatProvider.Features
        // directly.
        LogcatProvider().run {
            initialise(application)
        }
    }

    private fun setupPrefs() {
        // Each name selects a private preferences file on the device, so renaming one points at a
        // new, empty file and leaves the stored values behind.
        prefs = Prefs(
            appContext.getSharedPreferences("EventCachePrefs", Context.MODE_PRIVATE),
            appContext.getSharedPreferences("ClientConstantsPrefs", Context.MODE_PRIVATE),
            appContext.getSharedPreferences("RecentlyPlayedPrefs", Context.MODE_PRIVATE),
            appContext.getSharedPreferences("ClientRelatedPrefs", Context.MODE_PRIVATE)
        )
    }

    private fun setupNetworkChecker() {
        networkChecker = NetworkChecker()
    }

    private fun setupBuildConfig(){
        // Needs VERSIONS_PROVIDER to have run; records this package's BuildConfig class name.
        versionsProvider.add(buildConfig)
    }

    private fun setupConnectivityStatusProvider(){
        connectivityStatusProvider = ConnectivityStatusProvider()
    }

    private fun setupVersionsProvider(){
        versionsProvider = LibraryVersions()
    }

    private fun setupDeepLinkHandler(){
        deepLinkHandler = DeepLinkHandler()
    }

    private fun setupAppsFlyerProvider(){
        appsFlyerProvider = AppsFlyerProvider()
    }

    private fun setupExternalLinkRulesManager(){
        externalLinkRulesManager = ExternalLinkRulesManager()
    }

    private fun setupNetLibrary() {
        val netLibrary = NetLibrary()

        // The cast holds because setupAppContext stores the Application; HttpClientConfigurer
        // supplies the cookie jar, interceptors and user agent for the library's client.
        netLibrary.init(appContext as Application, HttpClientConfigurer())
        versionsProvider.add(netLibrary.buildConfig)
    }

    private fun setupGeoLocationApi() {
        // Uses the host's GeoLocationApi instance.
        geoLocationApi = appInterface.geoLocationApi

        geoLocationConfigurationProvider = GeoLocationConfigurationProvider()

        geoLocationApi.init(geoLocationConfigurationProvider)
        // One configuration provider object both configures the API and receives its location
        // updates.
        geoLocationApi.setGeoLocationUpdateListener(geoLocationConfigurationProvider)

        // Two build configs are recorded: the API's own and its geoComplyBuildConfig.
        versionsProvider.add(geoLocationApi.buildConfig)
        versionsProvider.add(geoLocationApi.geoComplyBuildConfig)
    }

    private fun setupNavBarProvider() { navBarProvider = NavBarLoginHandler() }

    private fun setupPermissionsProvider() {
        permissionsProvider = PermissionsProvider(appContext)
    }

    private fun setupActivityLifeCycleInfoProvider() {
        activityLifeCycleInfoProvider = ActivityLifeCycleInfoProvider()
    }

    private fun setupActivityLifeCycleTimers() {
        activityLifeCycleSafeTimers = ActivityLifeCycleSafeTimers()
    }

    private fun setupUncaughtExceptionHandler() {
        uncaughtExceptionHandler = UncaughtExceptionHandler(appContext)
        // Installs the handler for every thread of the process and replaces whatever default
        // handler was set before; it needs appContext, so APPLICATION_CONTEXT runs first.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
    }

    private fun setupImageProvider() {
        // The image provider comes from the host through its AppInterface rather than being built
        // here.
        imageProvider =  appInterface.setupImageProvider()
    }

    private fun setupLocationProvider(){
        locationProvider =  LocationUpdateProvider(appContext)
    }

    private fun setupLocationServicesSettingsProvider(){
        locationServicesSettingsProvider = LocationSettingsProvider(appContext)
    }

    /**
     * Setups with a skip flag follow one pattern: true leaves the field null, and false builds a
     * new instance and drops any earlier one.
     */
    private fun setupSwitchStateProvider(skip: Boolean) {
        switchStateProvider = if(skip) null else GeoLocationProvider(appContext)
    }

    private fun setupCommsLayer() {
        commsLayer = CommsLayer()
    }

    private fun setupGamesHomePageProvider(skip: Boolean) {
        gamesHomePageProvider = if(skip) null else GamesHomePageProvider()
    }

    private fun setupContentProviderInterface(){

        contentProvider = ContentProviderImpl()
    }

    private fun setupComponentInitialisation() {
        // Needs orchestratorInterface from ORCHESTRATOR_INTERFACES and versionsProvider from
        // VERSIONS_PROVIDER; the component library gets its dependencies through that object.
        AppDepComponent.componentDep.init(appInterface.application, orchestratorInterface)
        versionsProvider.add(AppDepComponent.componentDep.buildConfig)
    }

    private fun setupOrchestratorInterfaces() {
        // Every member is a getter that reads dep at access time, so this object can be handed
        // over before most providers exist and keeps tracking replaced or cleared ones; members
        // backed by lateinit fields throw if read before their entry has run.
        orchestratorInterface = object : AppDepComponent.OrchestratorInterface {
            override val appsFlyerProvider get() = dep.appsFlyerProvider

            override val ctaProvider get() = dep.ctaProvider

            override val dualDropProviderInterface get() = dep.dualDropProvider

            override val googlePayProvider get() = dep.googlePayProvider

            override val membersConfiguration get() = dep.clientConstantsProvider

            override val utilityInterface get() = dep.utility

            override val versionUpdateProviderInterface get() = dep.versionUpdateProvider

            override val withholdingTaxProviderInterface get() = this@AppDep.withholdingTaxProvider

            override val activityLifeCycleSafeTimers get() = dep.activityLifeCycleSafeTimers

            override val analyticsInterface get() = dep.analyticsHandler

            override val authenticationProviderInterfaceLimited get() = dep.authenticationProvider

            override val clientConstantsProviderInterface get() = dep.clientConstantsProvider

            override val commsLayerInterface get() = dep.commsLayer

            override val dialogProviderInterface get() = dep.appDepWrapper.dialogProvider

            override val dynamicConstantsInterface get() = dep.dynamicConstants

            override val enabledFeaturesProviderInterface get() = dep.enabledFeaturesProvider

            override val eventCacheInterface get() = dep.eventCache

            override val gamePlayManagerInterface get() = dep.gamePlayManager

            override val geocoderAddressManagerInterface get() = dep.geocoderAddressManager

            override val myOffersTabFeedProviderInterface get() = dep.myOffersTabFeedProvider

            override val navBarProviderInterface get() = dep.navBarProvider

            override val offerFeedProviderInterface get() = dep.offerFeedProvider

            override val webSocketProviderInterface get() = dep.webSocketProvider

            override val alternativeAuthenticationProvider get() = dep.alternativeAuthenticationProvider

            override val casinoHomePageProvider get() = dep.casinoHomePageProvider

            override val homePageProvider get() = dep.gamesHomePageProvider

            // Hard cast: Prefs must implement the component library's push notification prefs
            // interface, or reading this throws ClassCastException.
            override val clientRelatedPrefsInterface: AppDepComponent.PushNotificationsRelatedPrefsInterface
                get() = dep.pushNotificationsPrefs as AppDepComponent.PushNotificationsRelatedPrefsInterface

            override val contentInterface get() = dep.contentProvider

            override val eventBus get() = dep.eventBus

            // Hard cast of the same Prefs object to the component library's event cache prefs
            // interface.
            override val eventCachePrefsInterface: AppDepComponent.EventCachePrefsInterface
                get() = this@AppDep.eventCachePrefs as AppDepComponent.EventCachePrefsInterface

            override val gamesDictionaryProvider get() = dep.gamesDictionaryProvider

            // false both when the pipeline has not finished and when no pipeline status provider
            // exists.
            override val hasPipelineCompleted: Boolean
                get() = dep.pipelineStatusProvider?.hasPipelineCompleted() ?: false

            override val imageProviderInterface get() = dep.imageProvider

            override val jackpotProviderInterface get() = dep.jackpotProvider

            override val logger get() = dep.componentLogger

            override val membersServiceManager get() = dep.membersServiceManager

            override val permissionsProvider get() = dep.permissionsProvider

            // Soft cast: yields null instead of throwing when the provider is absent or does not
            // implement RecentlyPlayedInterface.
            override val recentlyPlayedGamesProvider: RecentlyPlayedInterface?
                get() = dep.recentlyPlayedGamesProvider as? RecentlyPlayedInterface

            override val recentlyPlayedPrefsInterface: AppDepComponent.RecentlyPlayedPrefsInterface
                get() = dep.recentlyPlayedPrefs as AppDepComponent.RecentlyPlayedPrefsInterface

            override val userAffiliateDataProvider get() = dep.userAffiliateDataProvider

            override val userDataProvider get() = dep.userDataProvider

            // Checks the lateinit first, so the component library gets null rather than an
            // exception before USER_PROFILE_PROVIDER has run.
            override val userProfileProviderInterface: UserConstantsInterface?
                get() = if (this@AppDep::userProfileProvider.isInitialized) this@AppDep.userProfileProvider else null

            // false both when no game launch pipeline is running and when no status provider
            // exists.
            override val isGameLaunchPipelineInProgress: Boolean
                get() = dep.gameLaunchPipelineStatusProvider?.isPipelineRunning() ?: false

            // Fixed to false here, whatever the build type.
            override val isInternalBuild: Boolean
                get() = false
        }
    }

    private fun setupPushNotificationsComponent(skip: Boolean, appInterface: AppInterface) {
        // Takes the AppInterface as an argument for its Application; PUSH_NOTIFICATIONS_COMPONENT
        // passes dep.appInterface.
        pushNotificationsProvider = if(skip) null else PushNotificationsProvider(appInterface.application)
    }

    private fun setupCoreContentProvider(skip: Boolean) {
        coreContentProvider = if(skip) null else CoreContentProvider()
    }

    private fun setupGeocoderAddressManager(skip: Boolean) {
        geocoderAddressManager = if (skip) null else GeocoderAddressManager()
    }

    private fun setupUserDataProvider(skip: Boolean) {
        userDataProvider = if(skip) null else UserDataProvider()
    }

    private fun setupCategoriesAllProvider(skip: Boolean) {
        categoriesAllProvider = if(skip) null else CategoriesProvider()
    }

    private fun setupChildSupportProvider(skip: Boolean) {
        childSupportProvider = if (skip) null else ChildSupportProvider()
    }

    private fun setupGamesAllProvider(skip: Boolean) {
        gamesAllProvider = if (skip) null else GamesAllProvider()
    }

    private fun setupAppStartupManager(skip: Boolean) {
        appStartupManager = if(skip) null else AppStartupManager()
    }

    private fun setupLossLimitProvider(skip: Boolean) {
        lossLimitProvider = if(skip) null else LossLimitProvider()
    }

    private fun setupAccountLimitsProvider(skip: Boolean) {
        accountLimitsProvider = if(skip) null else AccountLimitProvider()
    }

    private fun setupWithholdingTaxProvider(skip: Boolean) {
        withholdingTaxProvider = if(skip) null  else WithholdingTaxProvider()
    }

    private fun setupDownloadProvider(skip: Boolean) {
        // PERMISSIONS_PROVIDER runs earlier in the order; if it has not, the helper is built
        // around null.
        downloadProvider = if(skip) null  else DownloadProvider(PermissionsHelper(permissionsProvider))
    }

    private fun setupLocalizedStringsProvider(skip: Boolean) {
        localizedStringsProvider = if(skip) null  else LocalizationProvider()
    }

    private fun setupMainServiceProvider(skip: Boolean) {
        mainServiceProvider = if(skip) null  else MainServiceProvider()
    }

    private fun setupCommsServiceProvider(skip: Boolean) {
        commsServiceProvider = if(skip) null  else CommsServiceProvider()
    }

    private fun setupNetworkRequestProvider(skip: Boolean) {
        networkRequestProvider = if(skip) null else NetworkRequestProvider()
    }

    private fun setupShovelerProvider(skip: Boolean){
        shovelerProvider = if(skip) null else ShovelerProvider()
    }

    private fun setupUserProfileProvider() {
        userProfileProvider = UserProfileProvider()
    }

    private fun setupCasinoHomePageProvider(skip: Boolean) {
        casinoHomePageProvider = if (skip) null else CasinoHomePageProvider()
    }

    private fun setupGameLaunchPipelineStatusProvider(skip: Boolean) {
        gameLaunchPipelineStatusProvider = if (skip) null else LaunchPipelineStatusHandler()
    }

    private fun setupAlternativeAuthenticationProvider(skip: Boolean) {
        alternativeAuthenticationProvider = if(skip) null else AlternativeAuthenticationProvider()
    }

    private fun setupMembersServiceManager(skip: Boolean) {
        membersServiceManager = if(skip) null else MembersServiceManagerImpl()
    }

    /**
     * Overload for runtime feature flags, answered by enabledFeaturesProvider, which throws until
     * ENABLED_FEATURES_PROVIDER has run.
     */
    fun isFeatureEnabled(feature: EnabledFeaturesProvider.Feature?): Boolean =
        enabledFeaturesProvider.isFeatureEnabled(feature)

    /**
     * Overload for hardcoded features, answered by dynamicConstants; initSystem and reInitSystem
     * use this one for DMC-controlled entries.
     */
    fun isFeatureEnabled(feature: HardcodedFeaturesProvider.Feature): Boolean =
        dynamicConstants.isFeatureEnabled(feature)
}
