package com.calbeza.component.enums

/**
 * Where a menu link is shown, recorded on the link so its handler knows where the tap came from.
 */
enum class LinkSource {
    LINK_SOURCE_MEMBERS_REGULATORY_LINKS
}
