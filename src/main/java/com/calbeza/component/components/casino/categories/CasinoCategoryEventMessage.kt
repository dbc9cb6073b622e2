package com.calbeza.component.components.casino.categories

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The categories ticked in the drawer changed (CATEGORY_DRAWER_SELECTIONS_CHANGED), with their
 * ids. Creating the event posts it on the component event bus.
 */
class CasinoCategoryEventMessage<T> private constructor(uiEventType: UIEventMessageType?, val categoryIdList: List<Int>) :
    UIEventMessageImpl<List<Int>>(uiEventType, categoryIdList) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, categoryIdList: List<Int>): CasinoCategoryEventMessage<List<Int>> =
            CasinoCategoryEventMessage(uiEventType, categoryIdList)
    }
}
