package com.calbeza.component.components.members_menu.myoffers_tab

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A tap in the My Offers tab (view all games, play the offer's game, an eligible game) with what
 * it is about as payload (a URL or a game token). Creating the event posts it on the component
 * event bus.
 */
class MyOffersTabEventSender(uiEventType: UIEventMessageType?, val payload: Any? = null) : UIEventMessageImpl<Any?>(uiEventType, payload) {

    init {
        post()
    }

    companion object {
        val TAG: String = MyOffersTabEventSender::class.java.canonicalName!!
    }
}
