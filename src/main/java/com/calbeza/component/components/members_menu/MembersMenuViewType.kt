package com.calbeza.component.components.members_menu

/**
 * The view types of the members menu list (the adapter's delegates are registered under these).
 */
enum class MembersMenuViewType {
    VIEW_TYPE_USER_INFO,
    VIEW_TYPE_TABS,
    VIEW_TYPE_ACCOUNT_GRID,
    VIEW_TYPE_LOGOUT,
    VIEW_TYPE_REGULATORY_LINKS,
    VIEW_TYPE_REGULATORY_LINKS_CELL,
    VIEW_TYPE_MY_OFFERS_UNCLAIMED,
    VIEW_TYPE_MY_OFFERS_CLAIMED,
    VIEW_TYPE_MY_OFFERS_COMPLETED;

    val value: Int
        get() = ordinal
}
