package com.calbeza.component.components.offers

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The outcome of an offer action: the event type names the action, isSuccessful whether the
 * server took it (the payload). Creating the event posts it on the component event bus.
 */
class OfferEvent @JvmOverloads constructor(uiEventType: UIEventMessageType?, val isSuccessful: Boolean = true) :
    UIEventMessageImpl<Boolean>(uiEventType, isSuccessful) {

    init {
        post()
    }

    companion object {
        val TAG: String = OfferEvent::class.java.canonicalName!!
    }
}
