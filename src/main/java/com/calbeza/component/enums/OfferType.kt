package com.calbeza.component.enums

/**
 * The kinds of offers the offers feed is asked for.
 */
enum class OfferType {
    PREGAME,
    POST_LOGIN,
    SUBSEQUENT_BONUS
}
