package com.calbeza.component.enums

/**
 * Where a request for a game's details comes from.
 */
enum class GameInfoRequestSource {
    OFFER_DIALOG
}
