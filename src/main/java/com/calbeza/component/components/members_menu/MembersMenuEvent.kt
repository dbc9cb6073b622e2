package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event for the members menu (update, close, removal request). A close may carry a receiver,
 * told with code 1 and resultData once the menu has closed. Creating the event posts it on the
 * component event bus.
 */
class MembersMenuEvent @JvmOverloads constructor(
    uiEventType: UIEventMessageType?,
    val resultReceiver: ResultReceiver? = null,
    val resultData: Bundle? = null
) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        val TAG: String = MembersMenuEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): MembersMenuEvent = MembersMenuEvent(uiEventType, null, null)
    }
}
