package com.calbeza.component.components.wagering

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The wagering summary (WAGERING_SUMMARY_DETAILS_API) with the summary as payload. Creating the
 * event posts it on the component event bus.
 */
class WageringSummaryEvent<T>(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }
}
