package com.calbeza.component.components.navigation

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A NAVBAR_UPDATE for the upper nav bars, carrying a NavBarUpdate. Creating the event posts it on
 * the component event bus.
 */
class NavBarEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(update: NavBarUpdate): NavBarEvent<NavBarUpdate> = NavBarEvent(UIEventMessageType.NAVBAR_UPDATE, update)
    }
}
