package com.calbeza.component.enums

/**
 * Kinds of the links of the members menu.
 */
enum class LinkType {
    LINK_TYPE_MEMBERS,
    LINK_TYPE_MENU_TABS
}
