package com.calbeza.component.interfaces

/**
 * The jackpots of single games (game pods). jackpotInfo is the jackpot code, the provider region
 * id and the regulated zone id of the game.
 */
interface JackpotsGamePodInterface {
    fun getJackpot(jackpotType: Int, jackpotInfo: Triple<String?, Int, Int>): String?
    fun isJackpotEnabled(slotType: Int, jackpotInfo: Triple<String?, Int, Int>): Boolean
}
