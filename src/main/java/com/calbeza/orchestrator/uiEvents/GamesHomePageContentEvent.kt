package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The games home page content arrived (GAMES_HOME_PAGE_CONTENT_API) with the content as payload. Creating the event posts it on the component event bus.
 */
class GamesHomePageContentEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = GamesHomePageContentEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): GamesHomePageContentEvent<Any?> = GamesHomePageContentEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): GamesHomePageContentEvent<T> = GamesHomePageContentEvent(uiEventType, data)
    }
}
