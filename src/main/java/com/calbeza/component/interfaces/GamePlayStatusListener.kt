package com.calbeza.component.interfaces

/**
 * Told the state of the game play: its status, the game token, whether a game is being played
 * and a message.
 */
interface GamePlayStatusListener {
    fun onReceiveGamePlayStatus(status: String?, gameToken: String?, isGamePlayActive: Boolean, message: String?)
}
