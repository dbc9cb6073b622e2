package com.calbeza.component.components.prize_drops

/**
 * The text under the steps of the how-to-play list of the prize-drop details modal.
 */
data class PrizeDropsHowToPlayBody(
    val text: String
)
