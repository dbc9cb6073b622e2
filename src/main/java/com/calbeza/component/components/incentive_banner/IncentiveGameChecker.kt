/*
 * Decides whether a game is the incentive game by matching its token, ignoring case, or its
 * numeric id against fixed constants. It also reports whether the incentive feature is switched
 * on, by asking the app dependency component.
 */
package com.calbeza.component.components.incentive_banner

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.search.SearchGame
import com.calbeza.component.providers.HardcodedFeaturesProvider

class IncentiveGameChecker {

    companion object {
        fun isIncentive(dictionary: SearchGame): Boolean {
            return isIncentive(
                dictionary.gameToken ?: "",
                dictionary.gameId ?: 0,
                )
        }

        fun isIncentive(gameToken: String, gameId: Int): Boolean {
            // The comparison ignores case, so "mercenaryxf2p" matches as well.
            if (gameToken.equals(MERCENARY_X_GAME_TOKEN, true)) return true
            if (gameId == MERCENARY_X_GAME_ID) return true

            return false
        }

        fun isIncentiveEnabled(): Boolean {
            return AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.IncentiveMercenaries)
        }

        const val MERCENARY_X_GAME_TOKEN = "MERCENARYXF2P"
        const val MERCENARY_X_GAME_ID = 157552
    }
}
