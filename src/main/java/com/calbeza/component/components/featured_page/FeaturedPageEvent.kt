package com.calbeza.component.components.featured_page

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The featured page content changed (GAMES_HOME_PAGE_CONTENT_API). Creating the event posts it on
 * the component event bus. It only tells the listeners: it is not cached, so the cached home page
 * content of the same type stays.
 */
class FeaturedPageEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        isTransient = false
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): FeaturedPageEvent<Any?> = FeaturedPageEvent(uiEventType, null)
    }
}
