package com.calbeza.component.providers

import com.calbeza.component.AppDepComponent
import offerpage.OfferParams

/**
 * The pages the offers tab loads: the root offers page of the core content, or the page of one
 * offer.
 */
class OffersWebViewUrlDataProvider {

    fun getAsRootOffersPageUrlData(): OfferParams =
        OfferParams(AppDepComponent.componentDep.contentProviderInterface?.feedDictionary?.promotionRootURL)

    fun getAsOffersWebViewUrlData(url: String?): OfferParams = OfferParams(url)
}
