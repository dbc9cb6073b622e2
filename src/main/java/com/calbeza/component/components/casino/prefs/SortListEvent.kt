package com.calbeza.component.components.casino.prefs

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A sort option was picked (UPDATED_SELECTED_SORT_OPTION), carrying the item. Creating the event
 * posts it on the component event bus.
 */
class SortListEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    val sortListItem: CasinoSortListItem?
        get() = dataObject as? CasinoSortListItem

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, item: CasinoSortListItem?): SortListEvent<CasinoSortListItem> = SortListEvent(uiEventType, item)
    }
}
