package com.calbeza.component.components.inactivity_dialog

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The outcome of a session check, for the inactivity dialog: on success a bundle with the seconds
 * until the alert is due and the session's end time. Creating the event posts it on the component
 * event bus.
 */
class InactivityEvent private constructor(uiEventType: UIEventMessageType?, data: Bundle?) : UIEventMessageImpl<Bundle?>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        const val SECONDS_UNTIL_NEXT_ALERT = "secondsUntilNextAlert"
        const val END_TIME = "endTime"

        operator fun invoke(uiEventType: UIEventMessageType?): InactivityEvent = InactivityEvent(uiEventType, null)

        operator fun invoke(uiEventType: UIEventMessageType?, data: Bundle?): InactivityEvent = InactivityEvent(uiEventType, data)

        fun createInactivityBundle(secondsUntilNextAlert: Long, endTime: Long): Bundle = Bundle().apply {
            putLong(SECONDS_UNTIL_NEXT_ALERT, secondsUntilNextAlert)
            putLong(END_TIME, endTime)
        }
    }
}
