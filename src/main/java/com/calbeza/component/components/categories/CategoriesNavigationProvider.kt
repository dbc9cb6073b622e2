package com.calbeza.component.components.categories

import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UiEvent
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Remembers the category the Games tab shows (so the tab comes back to it), and tells the
 * categories screens when the core content, and so the category list, changed.
 */
class CategoriesNavigationProvider : BaseProvider() {

    var selectedItemPos: Int = 0

    init {
        register()
    }

    @Subscribe
    fun onEventMessage(event: UiEvent<*>) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = getUiEvent()
            if (event.uiEventType == UIEventMessageType.CORE_CONTENT_UPDATED) {
                CategoriesNavBarEventMessage(CategoriesNavBarUpdate(CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED))
            }
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired(): Boolean = true
}
