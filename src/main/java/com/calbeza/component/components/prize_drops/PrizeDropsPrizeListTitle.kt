/*
 * Pairs two display strings for a prize list title and has no behavior.
 */
package com.calbeza.component.components.prize_drops

data class PrizeDropsPrizeListTitle(
    val prizesString: String,
    val availableString: String
)
