package com.calbeza.component.components.members_menu

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * What the members menu tells the rest of the app (for one, that it has been removed). Creating
 * the event posts it on the component event bus.
 */
class MembersMenuUiEvent private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        val TAG: String = MembersMenuUiEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): MembersMenuUiEvent = MembersMenuUiEvent(uiEventType)
    }
}
