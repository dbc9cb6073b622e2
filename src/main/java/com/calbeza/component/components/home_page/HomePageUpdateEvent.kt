package com.calbeza.component.components.home_page

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Sent by HomePageProvider (HOME_PAGE_UPDATE) to the home page fragments, which re-run their
 * dependency check. Creating the event posts it on the component event bus.
 */
class HomePageUpdateEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): HomePageUpdateEvent<Any?> = HomePageUpdateEvent(uiEventType, null)
    }
}
