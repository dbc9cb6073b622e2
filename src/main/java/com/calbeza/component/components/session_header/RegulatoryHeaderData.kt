package com.calbeza.component.components.session_header

/**
 * What the session header shows besides the elapsed time: its buttons, and for Germany the
 * self-exclusion and information buttons.
 */
class RegulatoryHeaderData(
    val regulatoryHeaderList: List<RegulatoryHeaderElement>? = null,
    val regulatoryHeaderSelfExclusionButton: RegulatoryHeaderSelfExclusionButton? = null,
    val regulatoryHeaderPopoverButton: RegulatoryHeaderPopoverButton? = null
)
