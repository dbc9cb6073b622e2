package com.calbeza.component.components.rooms

import android.content.Context
import android.view.View
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ColorTokens
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.providers.HardcodedFeaturesProvider

/**
 * Whether this app is the bingo app, with the bingo rooms page and rooms row.
 */
class RoomsFeatureFlags {

    companion object {
        /**
         * The game token of the bingo lobby, the game a lobby call to action launches.
         */
        private const val LOBBY_GAME_TOKEN = "BINGOLOBBY"

        fun getLobbyGameToken(): String = LOBBY_GAME_TOKEN

        /**
         * The dictionary of a game the games feed does not list: its token only.
         */
        fun getGameDictionary(gameToken: String): GameDictionary = GameDictionary().apply { this.gameToken = gameToken }

        fun isBingoAppEnabled(): Boolean =
            AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.PragmaticBingo)

        /**
         * In the bingo app the view takes the product background; otherwise it keeps its own.
         */
        fun setBingoPragmaticBackground(context: Context, view: View) {
            if (isBingoAppEnabled()) {
                view.setBackgroundColor(context.getColor(ColorTokens.Product_BG_1))
            }
        }
    }
}
