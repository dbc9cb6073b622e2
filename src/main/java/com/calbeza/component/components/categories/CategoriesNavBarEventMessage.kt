package com.calbeza.component.components.categories

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A CATEGORIES_NAVBAR_UPDATE carrying a CategoriesNavBarUpdate. Creating the event posts it on the
 * component event bus.
 */
class CategoriesNavBarEventMessage<T> private constructor(data: T?) : UIEventMessageImpl<T>(UIEventMessageType.CATEGORIES_NAVBAR_UPDATE, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(update: CategoriesNavBarUpdate): CategoriesNavBarEventMessage<CategoriesNavBarUpdate> = CategoriesNavBarEventMessage(update)
    }
}
