package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The games home page content arrived (GAMES_HOME_PAGE_CONTENT_API) with the content as payload. Creating the event posts it on the component event bus.
 */
open class GamesHomePageContentEvent<T>(uiEventType: UIEventMessageType, data: T? = null) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = GamesHomePageContentEvent::class.java.canonicalName!!
    }
}
