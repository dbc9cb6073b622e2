package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Bundle

/**
 * The arguments of an action on a My Offers offer (the cancel dialog, the claim): the offer itself
 * and the action.
 */
object MyOffersTabBundle {

    const val OFFER_KEY = "MY_OFFERS_TAB_OFFER"
    const val ACTION_KEY = "MY_OFFERS_TAB_ACTION"
    const val ACTION_CANCEL = "CANCEL"
    const val ACTION_CLAIM = "CLAIM"
    const val ACTION_NOT_INTERESTED = "NOT_INTERESTED"

    /**
     * The arguments of the cancel action on the offer (what the cancel button sends).
     */
    @JvmStatic
    fun getMyOffersTabDictionaryAsBundle(offer: MyOffersTabOffer): Bundle =
        getActionBundle(offer, ACTION_CANCEL)

    @JvmStatic
    fun getActionBundle(offer: MyOffersTabOffer, action: String): Bundle = Bundle().apply {
        putParcelable(OFFER_KEY, offer)
        putString(ACTION_KEY, action)
    }

    @JvmStatic
    fun getOffer(bundle: Bundle?): MyOffersTabOffer? = bundle?.getParcelable(OFFER_KEY)

    @JvmStatic
    fun getAction(bundle: Bundle?): String? = bundle?.getString(ACTION_KEY)
}
