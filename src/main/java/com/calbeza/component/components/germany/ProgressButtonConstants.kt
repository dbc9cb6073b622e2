package com.calbeza.component.components.germany

import androidx.compose.ui.unit.dp

/**
 * Sizes of the self-exclusion progress button: the text padding, and the bounds its width and
 * height are kept in.
 */
object ProgressButtonConstants {
    val PADDING_HORIZONTAL = 8.dp
    val PADDING_LEFT = PADDING_HORIZONTAL
    val PADDING_RIGHT = PADDING_HORIZONTAL
    val MIN_WIDTH = 120.dp
    val MAX_WIDTH = 180.dp
    val MIN_HEIGHT = 28.dp
}
