package com.calbeza.component.components.categories

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The categories/all feed arrived (CATEGORIES_ALL_FEED_API) with the CategoriesData as payload.
 * Creating the event posts it on the component event bus.
 */
class CategoriesFeedEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): CategoriesFeedEvent<T> = CategoriesFeedEvent(uiEventType, data)
    }
}
