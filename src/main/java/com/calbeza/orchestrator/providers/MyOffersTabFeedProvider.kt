/*
 * Holds the user's offers for the my-offers tab and sends the tab's requests onto the service bus.
 * requestMyOffers asks for the offers, and the answer arrives through onMyOffersReceived. That
 * method prepares each offer, stores the data and raises two members-menu events so the tab and
 * the offers count redraw. sendOfferAction turns a tab action string into a claim, cancel or
 * not-interested request for one offer. reInitialise drops the stored offers, so the tab shows
 * none until a new answer arrives.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent
import com.calbeza.component.components.members_menu.MembersMenuEvent
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabBundle
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabData
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabDataImpl
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabFeedProviderInterface
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabOffer
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabOffer.Companion.updateMainValues
import com.calbeza.component.components.offers.OfferActionRequestData
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.MyOffersTabFeed
import com.calbeza.orchestrator.feeds.OfferCancelFeed
import com.calbeza.orchestrator.feeds.OfferClaimFeed
import com.calbeza.orchestrator.feeds.OfferNotInterestedAction

/**
 * The module behind the my-offers tab of the members menu: it keeps the user's offers, asks for
 * them, and sends the tab's offer actions (claim, cancel, not interested) to the offers service.
 */
class MyOffersTabFeedProvider : BaseComponent(), MyOffersTabFeedProviderInterface {

    @Volatile
    override var myOffersTabData: MyOffersTabData? = null
        /**
         * Only this class replaces the data, through onMyOffersReceived and reInitialise.
         */
        private set

    override fun requestMyOffers() {
        MyOffersTabFeed.sendRequestMessage()
    }

    /**
     * Keeps the offers (their promotion values worked out) and tells the members menu.
     */
    fun onMyOffersReceived(data: MyOffersTabDataImpl?) {
        // Each offer's values are worked out before the data is stored, so a reader never gets
        // offers whose values are still unset.
        data?.myOffersTabDictionaryList?.forEach { it.updateMainValues() }
        // A null answer clears the stored offers instead of keeping the old ones.
        myOffersTabData = data
        // The tab update is raised before the count update, after the new data is already in
        // place.
        MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_TAB)
        MembersMenuEvent(UIEventMessageType.MEMBERS_MENU_UPDATE_OFFERS_COUNT)
    }

    /**
     * Only the offer's id goes into the request. An action string that matches none of the three
     * MyOffersTabBundle constants sends nothing.
     */
    override fun sendOfferAction(offer: MyOffersTabOffer, action: String) {
        val requestData = OfferActionRequestData(offerId = offer.offerId)
        when (action) {
            // The claim carries CLAIM_ACTION_FROM_MY_OFFERS_TAB as its message type; cancel and
            // not-interested carry none.
            MyOffersTabBundle.ACTION_CLAIM -> OfferClaimFeed.sendRequestMessage(requestData, UIEventMessageType.CLAIM_ACTION_FROM_MY_OFFERS_TAB)
            MyOffersTabBundle.ACTION_CANCEL -> OfferCancelFeed.sendRequestMessage(requestData)
            MyOffersTabBundle.ACTION_NOT_INTERESTED -> OfferNotInterestedAction.sendRequestMessage(requestData)
            else -> {}
        }
    }

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    /**
     * Only the stored data is reset; nothing else here holds state.
     */
    override fun reInitialise() {
        myOffersTabData = null
    }
}
