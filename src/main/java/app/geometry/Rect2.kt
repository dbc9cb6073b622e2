/*
 * Immutable rectangle of four float edges with intersection, translation and a center point, where
 * offsets and the center are Longs packed by packFloats and read back through PackedOffset.
 * Equality and hashing are by value, and toString prints each edge to one decimal through
 * RoundRectUtils.formatFloat.
 */
package app.geometry

import androidx.compose.ui.util.packFloats
import app.heartbeat.HashCombiner

/**
 * Rectangle given by its left, top, right and bottom edges.
 */
class Rect2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    /**
     * Rects that do not overlap give left > right or top > bottom; e.g. (0,0,2,2) with (3,0,5,2)
     * gives left 3 and right 2.
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(
            left = maxOf(left, other.left),
            top = maxOf(top, other.top),
            right = minOf(right, other.right),
            bottom = minOf(bottom, other.bottom)
        )
    }

    /**
     * Packs the midpoint with x high and y low; (0,0,10,4) gives the center (5,2).
     */
    val center: Long
        get() = packFloats(
            left + (right - left) / 2.0f,
            top + (bottom - top) / 2.0f
        )

    fun translate(
        dx: Float,
        dy: Float
    ): Rect2 {
        return Rect2(
            left = left + dx,
            top = top + dy,
            right = right + dx,
            bottom = bottom + dy
        )
    }

    fun translateByOffset(offset: Long): Rect2 {
        // The x of the offset shifts left and right, and its y shifts top and bottom.
        return Rect2(
            left = PackedOffset.getX(offset) + left,
            top = PackedOffset.getY(offset) + top,
            right = PackedOffset.getX(offset) + right,
            bottom = PackedOffset.getY(offset) + bottom
        )
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is Rect2 -> {
                when {
                    // Float.compareTo treats NaN as equal to itself and -0.0 as different from
                    // 0.0, unlike ==.
                    left.compareTo(other.left) != 0 -> false
                    top.compareTo(other.top) != 0 -> false
                    right.compareTo(other.right) != 0 -> false
                    bottom.compareTo(other.bottom) != 0 -> false
                    else -> true
                }
            }
            else -> false
        }

    override fun hashCode(): Int {
        var result = left.hashCode() * 31
        result = HashCombiner.accumulateHash(top, result, 31)
        result = HashCombiner.accumulateHash(right, result, 31)
        return result + bottom.hashCode()
    }

    /**
     * E.g. (0,0,10,4) prints "Rect.fromLTRB(0.0, 0.0, 10.0, 4.0)".
     */
    override fun toString(): String =
        "Rect.fromLTRB(${RoundRectUtils.formatFloat(left)}, ${RoundRectUtils.formatFloat(top)}, ${RoundRectUtils.formatFloat(right)}, ${RoundRectUtils.formatFloat(bottom)})"

    companion object {
        val Zero = Rect2(
            left = 0.0f,
            top = 0.0f,
            right = 0.0f,
            bottom = 0.0f
        )
    }
}
