package com.calbeza.component.components.members_menu.myoffers_tab

/**
 * The My Offers feed as the members menu uses it (the orchestrator's my-offers tab module): the
 * user's offers, asking for them again, and the offer actions of the tab.
 */
interface MyOffersTabFeedProviderInterface {

    /**
     * The offers last received, or null before the first answer.
     */
    val myOffersTabData: MyOffersTabData?

    /**
     * Asks the offers service for the user's offers; the members menu is told with
     * MEMBERS_MENU_UPDATE_OFFERS_TAB and MEMBERS_MENU_UPDATE_OFFERS_COUNT when they come back.
     */
    fun requestMyOffers()

    /**
     * Sends the action (MyOffersTabBundle.ACTION_*) on the offer to the offers service.
     */
    fun sendOfferAction(offer: MyOffersTabOffer, action: String)
}
