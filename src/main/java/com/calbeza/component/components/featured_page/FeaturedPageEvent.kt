package com.calbeza.component.components.featured_page

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The featured page content changed (GAMES_HOME_PAGE_CONTENT_API). Creating the event posts it on
 * the component event bus.
 */
class FeaturedPageEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): FeaturedPageEvent<Any?> = FeaturedPageEvent(uiEventType, null)
    }
}
