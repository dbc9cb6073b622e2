package com.calbeza.component.components.categories

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The category games were rebuilt (CATEGORY_GAMES_UPDATED). Creating the event posts it on the
 * component event bus.
 */
class CategoriesEventMessage<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): CategoriesEventMessage<T> = CategoriesEventMessage(uiEventType, data)
    }
}
