/*
 * Turns queued UI events into holding-page actions. The subscriber overloads only enqueue, and
 * handleIncomingEvents later drains the queue in order. Holding-page API results become a hide, a
 * version-update page with app entries and a localized message, or a show-page bundle. Login,
 * logout, gameplay and splash events, and pipeline completion outside Google Play builds, trigger
 * a new holding-page request through the shared content provider.
 */
package com.calbeza.orchestrator.providers

import androidx.core.os.bundleOf
import com.calbeza.component.enums.Store
import com.calbeza.component.feeds.AuxiliaryData
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.uiEvents.GenericUIEvent
import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.SimpleUIEvent
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.AppUpdateEntry
import com.calbeza.orchestrator.feeds.HoldingPageResponse
import com.calbeza.orchestrator.feeds.TranslatedMessage
import com.calbeza.orchestrator.uiEvents.HoldingPageUIEvent
import com.calbeza.orchestrator.uiEvents.HoldingPageUIEvents
import org.greenrobot.eventbus.Subscribe
import uievents.SplashScreenUpdateEvent

class HoldingPageProvider : BaseProvider() {

    //eventbus communication
    init {
        register()
    }

    //AuxiliaryData conversion 
    private fun convertToAuxiliaryData(apps: List<AppUpdateEntry>?): List<AuxiliaryData> {
        return apps?.map { app ->
            AuxiliaryData().apply {
                packageName = app.packageName
                url = app.url
            }
        } ?: emptyList()
    }

    /**
     * Drains every queued event, handling each by type and then always passing it to the base
     * handler, even when the else branch matched.
     */
    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.HOLDING_PAGE_API -> {
                    // Unchecked cast: an event tagged HOLDING_PAGE_API that is not a
                    // HoldingPageUIEvent throws ClassCastException here.
                    val holdingPageNotification = uiEvent as HoldingPageUIEvent<*>
                    
                    // Hiding wins: when hideHoldingPage is set the other flags are ignored, and
                    // the version update is checked before the show flag.
                    if (holdingPageNotification.hideHoldingPage) {
                        PresentationLayerEvent(UIEventMessageType.HIDE_HOLDING_PAGE)
                    } else {
                        if (holdingPageNotification.shouldUpdateAppVersion) {
                            // Safe cast: a payload of another type gives null, so the page gets an
                            // empty app list and a null message.
                            val holdingPageResponse = holdingPageNotification.dataObject as? HoldingPageResponse
                            
                            HoldingPageUIEvents(
                                UIEventMessageType.VERSION_UPDATE_SHOW_VERSION_UPDATE_PAGE,
                                convertToAuxiliaryData(holdingPageResponse?.apps),
                                getHoldingPageMessage(holdingPageResponse?.details, holdingPageResponse?.messageTranslations)
                            )
                        } else if (holdingPageNotification.showHoldingPage) {
                            val holdingPageResponse = holdingPageNotification.dataObject as? HoldingPageResponse
                            PresentationLayerEvent(
                                UIEventMessageType.SHOW_HOLDING_PAGE,
                                bundleOf("details" to getHoldingPageMessage(
                                    holdingPageResponse?.details, holdingPageResponse?.messageTranslations)
                                ))
                        }
                    }
                }
                UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_UPDATE -> {
                    // Outside Google Play builds a request is made only once the pipeline reports
                    // completion; a missing pipeline status provider compares as not completed.
                    if (!isGooglePlay()) {
                        if (AppDep.dep.pipelineStatusProvider?.hasPipelineCompleted() == true) {
                            AppDep.dep.contentProvider.requestHoldingPage()
                        }
                    }
                }
                // These four events request the holding page in every build, with no store or
                // pipeline check.
                UIEventMessageType.AUTH_LOGGED_IN, // user has logged in
                UIEventMessageType.AUTH_LOGGED_OUT, // user has logged out
                UIEventMessageType.GAMEPLAY_PRESENT_SCREEN,
                UIEventMessageType.SPLASH_SCREEN_COMPLETED -> {
                    AppDep.dep.contentProvider.requestHoldingPage()
                }
                else -> Unit
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    private fun isGooglePlay(): Boolean {
        return AppDep.dep.clientConstantsProvider.isAPKSource(Store.GooglePlay)
    }

    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: GenericUIEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    override fun onEventMessage(event: ParamUIEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: HoldingPageUIEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: SplashScreenUpdateEvent<*>) = addToUIEventQueue(event)

    override fun isShutdownRequired(): Boolean = true

    /**
     * Returns the translation for the persisted locale language, otherwise details. Example:
     * details "Down", translations en→"A", fr→"B"; locale fr returns "B", locale de returns
     * "Down".
     */
    fun getHoldingPageMessage(
        details: String?,
        messageTranslations: List<TranslatedMessage>?
    ): String? {
        var newDetails: String? = details

        if (messageTranslations != null) {
            // When two translations share a language, associateBy keeps the later one.
            val translatedMessages = messageTranslations.associateBy(
                { it.language },
                { it.message }
            )

            val result = translatedMessages[AppDep.dep.clientConstantsProvider.persistedLocaleLanguage]

            // A null lookup result leaves details in place, so null translations or no match
            // return details unchanged, possibly null.
            if (result != null) newDetails = result
        }

        return newDetails
    }
}
