package com.calbeza.component.providers;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.feeds.FeedDictionary;
import com.calbeza.component.interfaces.ContentInterface;

import offerpage.OfferParams;

/**
 * The pages the offers tab loads: the root offers page of the core content, or the page of one
 * offer.
 */
public class OffersWebViewUrlDataProvider {

    public OfferParams getAsRootOffersPageUrlData() {
        ContentInterface contentInterface = AppDepComponent.componentDep.getContentProviderInterface();
        FeedDictionary feedDictionary = contentInterface == null ? null : contentInterface.getFeedDictionary();
        return new OfferParams(feedDictionary == null ? null : feedDictionary.getPromotionRootURL());
    }

    public OfferParams getAsOffersWebViewUrlData(String url) {
        return new OfferParams(url);
    }
}
