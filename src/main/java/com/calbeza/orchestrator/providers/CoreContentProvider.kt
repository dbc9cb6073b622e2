package com.calbeza.orchestrator.providers

import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.CoreContentFeedItem
import com.calbeza.orchestrator.uiEvents.CoreContentEvent
import content.contentNeedsUpdate
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps the core content (links, categories, footer, currency format of the market). It asks for
 * it when the event cache finds it missing or stale, and tells the screens when new content has
 * arrived (CORE_CONTENT_UPDATED).
 */
class CoreContentProvider : BaseEventProvider() {

    var coreContent: CoreContentFeedItem? = null
        private set

    init {
        register()
    }

    fun hasCoreContent(): Boolean = coreContent != null

    fun sendUpdateIfRequired(event: UIEvent?, uiEventMessageType: UIEventMessageType, reload: Boolean) {
        if (event.contentNeedsUpdate(uiEventMessageType.toString(), reload) || !hasCoreContent()) {
            CoreContentFeedItem.sendRequestMessage()
        }
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            if (uiEvent.uiEventType == UIEventMessageType.CORE_CONTENT_FEED_API) {
                (uiEvent.dataObject as? CoreContentFeedItem)?.let {
                    coreContent = it
                    ParamUIEvent(UIEventMessageType.CORE_CONTENT_UPDATED)
                }
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(event: CoreContentEvent<*>) = addToUIEventQueue(event)

    override fun isShutdownRequired() = true
}
