package com.calbeza.component.components.offers

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Tells the offer dialogs that the offers of the given kind (pregame, subsequent bonus) have been
 * updated in the offers provider. Creating the event posts it on the component event bus.
 */
class OffersFeedNotifier private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        val TAG: String = OffersFeedNotifier::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?): OffersFeedNotifier = OffersFeedNotifier(uiEventType)
    }
}
