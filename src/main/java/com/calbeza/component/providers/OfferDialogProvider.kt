package com.calbeza.component.providers

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.offers.OffersApi
import com.calbeza.component.enums.OfferType

/**
 * The offers after a login: once the dialogs that follow a login are dismissed, a logged-in user's
 * unclaimed offers are asked of the offers provider (as POST_LOGIN offers); the offer dialog reads
 * them from there.
 */
class OfferDialogProvider {

    fun onPostLoginModalsDismissed(loggedIn: Boolean) {
        if (!loggedIn) return
        val offersApi = AppDepComponent.componentDep.orchestratorInterface?.offerFeedProviderInterface as? OffersApi
        offersApi?.sendUnclaimedOffersRequest(OfferType.POST_LOGIN)
    }
}
