package com.calbeza.component.components.activity_reminders

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the activity reminders: the acknowledgement's answer on success, the reply bundle on
 * failure. Creating the event posts it on the component event bus.
 */
class ActivityRemindersEvents<T>(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }
}
