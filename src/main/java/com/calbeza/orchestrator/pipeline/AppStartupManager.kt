package com.calbeza.orchestrator.pipeline

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessageType.*
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.CoreContentFeedItem
import com.calbeza.orchestrator.feeds.CountryAllowedFeed
import com.calbeza.orchestrator.feeds.CurrencyFormattingConfigFeed
import com.calbeza.orchestrator.feeds.FeaturesEnabledFetch
import com.calbeza.orchestrator.feeds.LocalizationRequestFeed
import com.calbeza.orchestrator.interfaces.LocationUpdateListener
import com.calbeza.orchestrator.providers.BaseEventProvider
import com.calbeza.orchestrator.uiEvents.CoreContentEvent
import com.calbeza.orchestrator.uiEvents.CountryAllowedEvent
import com.calbeza.orchestrator.uiEvents.FeaturesEnabledEvent
import com.calbeza.orchestrator.uiEvents.LocalizationUIEvent
import com.calbeza.orchestrator.uiEvents.OrchestratorUIEvent
import com.calbeza.orchestrator.uiEvents.PipelineStatusEvent
import org.greenrobot.eventbus.Subscribe
import uievents.SplashScreenUpdateEvent

/**
 * The start-up pipeline the splash screen waits for. It starts when the splash reports
 * SPLASH_SCREEN_INITIALISED (and again on a restart request) and runs its steps one after the
 * other: country allowed, location check (markets with GeoLocation), feature toggles, core
 * content, localized strings, currency format. Each step's answer arrives as its event on the bus.
 * The splash follows through SplashScreenUpdateEvent states; a second after the last step the
 * pipeline reports its completion and SPLASH_SCREEN_COMPLETED (the main screen follows, and a
 * pending deep link once the home page is ready).
 */
class AppStartupManager : BaseEventProvider() {

    enum class Step { COUNTRY_ALLOWED, LOCATION_CHECK, FEATURES, CORE_CONTENT, LOCALIZED_STRINGS, CURRENCY_FORMAT, DONE }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The step whose answer the pipeline waits for, or null while it is not running.
     */
    private var currentStep: Step? = null

    init {
        register()
    }

    fun startPipeline() {
        if (currentStep != null) return
        PipelineStatusEvent(APP_STARTUP_PIPELINE_STATUS_STARTED)
        runStep(Step.COUNTRY_ALLOWED)
    }

    private fun runStep(step: Step) {
        currentStep = step
        when (step) {
            Step.COUNTRY_ALLOWED -> {
                SplashScreenUpdateEvent.invoke(SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS, true)
                CountryAllowedFeed.sendRequestMessage()
            }
            Step.LOCATION_CHECK -> checkLocation()
            Step.FEATURES -> FeaturesEnabledFetch.sendRequestMessage()
            Step.CORE_CONTENT -> CoreContentFeedItem.sendRequestMessage()
            Step.LOCALIZED_STRINGS -> LocalizationRequestFeed.sendRequestMessage()
            Step.CURRENCY_FORMAT -> CurrencyFormattingConfigFeed.sendRequestMessage()
            Step.DONE -> completePipeline()
        }
    }

    private fun nextStep(after: Step) {
        if (currentStep == after) runStep(Step.values()[after.ordinal + 1])
    }

    /**
     * The pipeline stops at a state the user has to act on; the splash re-sends
     * SPLASH_SCREEN_INITIALISED (retry, location services changed) to start it again.
     */
    private fun stopAt(state: UIEventMessageType) {
        currentStep = null
        SplashScreenUpdateEvent.invoke(state, true)
    }

    private fun checkLocation() {
        if (!AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation)) {
            locationAllowed()
            return
        }
        val context = AppDep.dep.appContext
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        when {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                stopAt(SPLASH_SCREEN_ON_LOCATION_PERMISSIONS_ERROR)
            !LocationManagerCompat.isLocationEnabled(locationManager) -> stopAt(SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR)
            else -> AppDep.dep.locationProvider?.getCurrentLocation(object : LocationUpdateListener {
                // The provider answers on its own thread; the pipeline goes on on the main thread.
                override fun location(location: Location) {
                    mainHandler.post { if (currentStep == Step.LOCATION_CHECK) locationAllowed() }
                }

                override fun error() {
                    mainHandler.post { if (currentStep == Step.LOCATION_CHECK) stopAt(SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR) }
                }
            }) ?: locationAllowed()
        }
    }

    private fun locationAllowed() {
        SplashScreenUpdateEvent.invoke(SPLASH_SCREEN_ON_LOCATION_ALLOWED, true)
        nextStep(Step.LOCATION_CHECK)
    }

    private fun completePipeline() {
        PipelineStatusEvent(APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION)
        // The splash shows its last state for a second before it is told to go.
        mainHandler.postDelayed({
            currentStep = null
            SplashScreenUpdateEvent.invoke(SPLASH_SCREEN_COMPLETED, true)
        }, ONE_SECOND_MS)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                SPLASH_SCREEN_INITIALISED -> startPipeline()
                COUNTRY_ALLOWED_API -> {
                    if ((uiEvent.dataObject as? CountryAllowedFeed)?.isCountryAllowed == true) {
                        nextStep(Step.COUNTRY_ALLOWED)
                    } else if (currentStep == Step.COUNTRY_ALLOWED) {
                        stopAt(SPLASH_SCREEN_ON_GAMBLING_RESTRICTED)
                    }
                }
                COUNTRY_ALLOWED_API_FAILURE -> if (currentStep == Step.COUNTRY_ALLOWED) stopAt(SPLASH_SCREEN_ON_GAMBLING_RESTRICTED)
                // Features and currency format go on after a failure too (the app runs on what it
                // has); core content and strings have no failure event, so the start waits for them.
                FEATURES_ENABLED_LIST_API, NETWORK_REQUEST_FAILURE_FEATURES_ENABLED -> nextStep(Step.FEATURES)
                CORE_CONTENT_FEED_API -> nextStep(Step.CORE_CONTENT)
                APP_LOCALIZATION_CONTENT -> nextStep(Step.LOCALIZED_STRINGS)
                CURRENCY_FORMATTING_CONFIG_API, CURRENCY_FORMATTING_CONFIG_API_FAILURE -> nextStep(Step.CURRENCY_FORMAT)
                else -> Unit
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(event: SplashScreenUpdateEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: CountryAllowedEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: FeaturesEnabledEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: CoreContentEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: LocalizationUIEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: OrchestratorUIEvent<*>) = addToUIEventQueue(event)

    override fun isShutdownRequired() = true

    override fun shutdownProcess() {
        currentStep = null
        super.shutdownProcess()
    }

    companion object {
        private const val ONE_SECOND_MS = 1000L
    }
}
