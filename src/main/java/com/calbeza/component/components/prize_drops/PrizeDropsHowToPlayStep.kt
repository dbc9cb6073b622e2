package com.calbeza.component.components.prize_drops

/**
 * One numbered step of the how-to-play list of the prize-drop details modal.
 */
data class PrizeDropsHowToPlayStep(
    val step: String,
    val number: Int
)
