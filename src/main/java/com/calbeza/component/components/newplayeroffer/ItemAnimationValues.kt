package com.calbeza.component.components.newplayeroffer

/**
 * Where a pickable item of the new-player offer banner animates to: its alpha, rotation in
 * degrees and scale.
 */
data class ItemAnimationValues(
    val alpha: Float,
    val rotation: Float,
    val scale: Float
)
