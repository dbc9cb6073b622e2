package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.components.offers.OffersData
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The offers for the pregame and post-login offer dialogs, as the offers service sent them.
 * Creating the event posts it on the component event bus.
 */
class PregameOffersEvent<T> private constructor(uiEventType: UIEventMessageType?, val offerData: OffersData?) :
    UIEventMessageImpl<OffersData?>(uiEventType, offerData) {

    init {
        post()
    }

    companion object {
        val TAG: String = PregameOffersEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?, offerData: OffersData?): PregameOffersEvent<Any?> =
            PregameOffersEvent(uiEventType, offerData)
    }
}
