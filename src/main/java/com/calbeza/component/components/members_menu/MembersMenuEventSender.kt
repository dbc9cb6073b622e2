package com.calbeza.component.components.members_menu

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Asks for a members page (join, deposit) from outside the members menu: banners, the nav bar.
 * Creating the event posts it on the component event bus.
 */
class MembersMenuEventSender private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        val TAG: String = MembersMenuEventSender::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): MembersMenuEventSender = MembersMenuEventSender(uiEventType)
    }
}
