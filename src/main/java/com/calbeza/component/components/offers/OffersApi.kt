package com.calbeza.component.components.offers

import com.calbeza.component.enums.OfferType
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The offers service as the offer dialogs use it: the offers last received and the offer actions.
 */
interface OffersApi {
    var offerData: OffersData?

    fun sendAcknowledgeOffersRequest(offerActionRequestData: OfferActionRequestData)

    fun sendClaimOfferActionRequest(offerActionRequestData: OfferActionRequestData, type: UIEventMessageType)

    fun sendNotInterestedInOfferActionRequest(offerActionRequestData: OfferActionRequestData)

    fun sendOffersDataRequest(platform: Int, gameToken: String)

    fun sendUnclaimedOffersRequest(offerType: OfferType)
}
