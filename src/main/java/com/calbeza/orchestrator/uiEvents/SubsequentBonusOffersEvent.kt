package com.calbeza.orchestrator.uiEvents

import android.os.Bundle
import com.calbeza.component.components.offers.OffersData
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The offers for the subsequent-bonus dialog (offered while a game is played), as the offers
 * service sent them. Creating the event posts it on the component event bus.
 */
class SubsequentBonusOffersEvent<T> private constructor(uiEventType: UIEventMessageType?, val subsequentBonusOfferData: OffersData?) :
    UIEventMessageImpl<OffersData?>(uiEventType, subsequentBonusOfferData) {

    init {
        post()
    }

    companion object {
        val TAG: String = SubsequentBonusOffersEvent::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?, offerData: OffersData?): SubsequentBonusOffersEvent<Any?> =
            SubsequentBonusOffersEvent(uiEventType, offerData)

        /**
         * The reply of the subsequent-offers request: the offers it holds (none when the request
         * failed) as SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED.
         */
        operator fun invoke(dataBundle: Bundle?): SubsequentBonusOffersEvent<Any?> =
            SubsequentBonusOffersEvent(UIEventMessageType.SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED, BundleFeedConverter.fromBundle(dataBundle) as? OffersData)
    }
}
