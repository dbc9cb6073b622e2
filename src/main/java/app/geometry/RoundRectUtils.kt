/*
 * Tests whether a RoundRect uses one radius on every corner, builds a RoundRect from a packed
 * radius, and rounds floats to one decimal for the toString code of Rect2 and PackedOffset.
 */
package app.geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import kotlin.math.pow

/**
 * Helpers for round rectangles and for formatting floats to one decimal place.
 */
object RoundRectUtils {

    @JvmStatic
    fun RoundRect.isCircular(): Boolean {
        // True only when all eight radius components equal the top-left x, so any elliptical
        // corner makes it false.
        return topLeftCornerRadius.x == topLeftCornerRadius.y &&
                topLeftCornerRadius.x == topRightCornerRadius.x &&
                topLeftCornerRadius.x == topRightCornerRadius.y &&
                topLeftCornerRadius.x == bottomRightCornerRadius.x &&
                topLeftCornerRadius.x == bottomRightCornerRadius.y &&
                topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
                topLeftCornerRadius.x == bottomLeftCornerRadius.y
    }

    @JvmStatic
    fun formatFloat(value: Float): String {
        // maxOf(1, 0) is 1, so factor is 10 and values round to tenths.
        val decimals = maxOf(1, 0)
        val factor = 10.0f.pow(decimals)
        val scaled = value * factor
        val floor = scaled.toInt()
        val fraction = scaled - floor
        // Rounds half up: 2.36 scales to 23.6, truncates to 23 with fraction 0.6, becomes 24, and
        // is returned as "2.4".
        val rounded = if (fraction >= 0.5f) floor + 1 else floor
        val result = rounded / factor

        return if (decimals > 0) {
            result.toString()
        } else {
            result.toInt().toString()
        }
    }

    /**
     * Builds a round rectangle whose four corners all use the given packed radius.
     */
    @JvmStatic
    fun createRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        packedValue: Long
    ): RoundRect {
        // Unpacks x as the horizontal radius and y as the vertical radius.
        val packed = CornerRadius(
            PackedOffset.getX(packedValue),
            PackedOffset.getY(packedValue)
        )
        return RoundRect(
            left,
            top,
            right,
            bottom,
            packed,
            packed,
            packed,
            packed
        )
    }
}
