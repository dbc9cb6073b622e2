package com.calbeza.component.components.rooms

import com.calbeza.component.AppDepComponent
import com.calbeza.component.providers.HardcodedFeaturesProvider

/**
 * Whether this app is the bingo app, with the bingo rooms page and rooms row.
 */
class RoomsFeatureFlags {

    companion object {
        fun isBingoAppEnabled(): Boolean =
            AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.PragmaticBingo)
    }
}
