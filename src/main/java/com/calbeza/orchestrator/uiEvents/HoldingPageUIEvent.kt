package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.HoldingPageResponse

/**
 * The answer of the holding-page check, with the response as payload: it tells whether the holding
 * page is to be hidden or shown, or the app updated. Creating the event posts it on the component
 * event bus.
 */
class HoldingPageUIEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    private val responseCode: Int?
        get() = (dataObject as? HoldingPageResponse)?.responseCode

    val hideHoldingPage: Boolean
        get() = responseCode == HoldingPageResponse.HIDE_HOLDING_PAGE

    val showHoldingPage: Boolean
        get() = responseCode == HoldingPageResponse.SHOW_HOLDING_PAGE

    val shouldUpdateAppVersion: Boolean
        get() = responseCode == HoldingPageResponse.UPDATE_APP_VERSION

    companion object {
        val TAG: String = HoldingPageUIEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): HoldingPageUIEvent<Any?> = HoldingPageUIEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): HoldingPageUIEvent<T> = HoldingPageUIEvent(uiEventType, data)
    }
}
