package com.calbeza.component.components.because_you_played

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The because-you-played feed arrived (BECAUSE_YOU_PLAYED_API), with the feed as payload. Creating
 * the event posts it on the component event bus.
 */
class BecauseYouPlayedEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): BecauseYouPlayedEvent<T> = BecauseYouPlayedEvent(uiEventType, data)
    }
}
