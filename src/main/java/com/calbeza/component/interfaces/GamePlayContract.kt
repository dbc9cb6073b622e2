package com.calbeza.component.interfaces

import com.calbeza.component.components.gamepod.GameDictionary
import gamelaunch.GameLaunchManager

/**
 * Game play as the orchestrator offers it: the manager that presents a game (through a login when
 * one is needed) and tells the state of the game being played, and the factory of the launchers
 * it starts each game with.
 */
interface GamePlayContract {

    interface GamePlayManagerInterface {
        fun presentGame(gameDictionary: GameDictionary?, directLaunch: Boolean)
        fun checkGamePlayStatus(listener: GamePlayStatusListener)
    }

    /**
     * Makes a new launcher for each game launch.
     */
    interface GameLaunchManagerFactory {
        fun createGameLaunchManager(): GameLaunchManager
    }
}
