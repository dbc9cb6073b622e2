package com.calbeza.component.interfaces

import gamelaunch.GameLaunchManager

/**
 * Game play as the orchestrator offers it: the factory of the launchers the game play manager
 * starts each game with.
 */
interface GamePlayContract {

    /**
     * Makes a new launcher for each game launch.
     */
    interface GameLaunchManagerFactory {
        fun createGameLaunchManager(): GameLaunchManager
    }
}
