package com.calbeza.component.components.prize_drops.views

import androidx.compose.runtime.Composable

// Holds the empty composable lambda of the prize drops details modal file.
object `ComposableSingletons$PrizeDropsDetailsModalKt` {
    /**
     * Mutable within the module; it draws nothing until reassigned.
     */
    internal var lambda_1: @Composable () -> Unit = {}
}
