package com.calbeza.component.interfaces;

import com.calbeza.component.adapter_framework.DisplayableItem;

/**
 * Told of each offer to add to a shown list: its position among the offers, the item, and its
 * position in the list.
 */
public interface OnOfferAddedListener {

    void onComplete(int offerPosition, DisplayableItem dictionary, int recyclerPosition);
}
