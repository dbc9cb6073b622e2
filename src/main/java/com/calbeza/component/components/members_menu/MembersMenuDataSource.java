package com.calbeza.component.components.members_menu;

import com.calbeza.component.adapter_framework.AdapterInterface;

/**
 * What the members menu list shows: the items (AdapterInterface), the unread message count and
 * the count of the offers available in My Offers.
 */
public interface MembersMenuDataSource extends AdapterInterface {

    int getUnreadMessageCount();

    int getMyOffersAvailableCount();
}
