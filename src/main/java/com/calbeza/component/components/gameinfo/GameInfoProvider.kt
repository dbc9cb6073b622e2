package com.calbeza.component.components.gameinfo

import android.os.Bundle
import com.calbeza.component.components.gamepod.GameDictionary

/**
 * Builds the arguments of the game info page: the games it pages through, the one shown first,
 * and whether the page slides up into view.
 */
class GameInfoProvider {

    fun getBundle(gameDictionary: GameDictionary?): Bundle =
        getBundleFromGamesList(listOfNotNull(gameDictionary), 0, false)

    fun getBundleFromGamesList(gamesList: List<GameDictionary>, position: Int, shouldSlideUp: Boolean): Bundle =
        Bundle().apply {
            putParcelableArrayList(GAMES_LIST_KEY, ArrayList(gamesList))
            putInt(POSITION_KEY, position)
            putBoolean(SHOULD_SLIDE_UP_KEY, shouldSlideUp)
        }

    companion object {
        const val GAMES_LIST_KEY = "GAME_INFO_GAMES_LIST"
        const val POSITION_KEY = "GAME_INFO_POSITION"
        const val SHOULD_SLIDE_UP_KEY = "GAME_INFO_SHOULD_SLIDE_UP"
    }
}
