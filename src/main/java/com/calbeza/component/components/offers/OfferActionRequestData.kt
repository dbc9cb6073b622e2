package com.calbeza.component.components.offers

/**
 * The body of an offer action (claim, cancel, not interested, acknowledge, opt in), sent as JSON.
 */
data class OfferActionRequestData(
    val offerId: Int? = null
)
