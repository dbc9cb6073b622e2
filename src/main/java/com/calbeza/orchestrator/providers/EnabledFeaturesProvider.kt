package com.calbeza.orchestrator.providers

import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.FeaturesEnabledFetch
import com.calbeza.orchestrator.uiEvents.FeaturesEnabledEvent
import content.contentNeedsUpdate
import org.greenrobot.eventbus.Subscribe

/**
 * The features the backend switches on (the FeatureToggles content), by name. It asks for them
 * when the event cache finds them missing or stale, and keeps the latest list.
 */
class EnabledFeaturesProvider : BaseEventProvider() {

    /**
     * The features the backend names. A feature is on when its name is in the list.
     */
    enum class Feature {
        BRAZE_ENABLED
    }

    private var features: List<String> = emptyList()

    init {
        register()
    }

    fun isFeatureEnabled(feature: Feature?): Boolean = feature != null && features.contains(feature.name)

    fun sendUpdateIfRequired(event: UIEvent?, uiEventMessageType: UIEventMessageType, reload: Boolean) {
        if (event.contentNeedsUpdate(uiEventMessageType.toString(), reload)) {
            FeaturesEnabledFetch.sendRequestMessage()
        }
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            if (uiEvent.uiEventType == UIEventMessageType.FEATURES_ENABLED_LIST_API) {
                (uiEvent.dataObject as? FeaturesEnabledFetch)?.features?.let { features = it }
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(event: FeaturesEnabledEvent<*>) = addToUIEventQueue(event)

    override fun isShutdownRequired() = true
}
