package com.calbeza.component.components.home_page

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Sent by the home page (HOME_PAGE_UPDATED once its child fragments exist) to HomePageProvider.
 * Creating the event posts it on the component event bus.
 */
class HomePageEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): HomePageEvent<Any?> = HomePageEvent(uiEventType, null)
    }
}
