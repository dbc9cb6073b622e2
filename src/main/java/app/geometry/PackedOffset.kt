/*
 * Reads, compares and formats Longs that pack two floats, with the high 32 bits holding the float
 * bits of x and the low 32 bits those of y. Rect2 and RoundRectUtils unpack offsets and radii
 * through getX and getY.
 */
package app.geometry

import androidx.compose.ui.util.packFloats

/**
 * Helpers for two floats packed into a Long: x in the high 32 bits, y in the low 32 bits.
 */
object PackedOffset {

    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    fun getX(packedValue: Long): Float {
        // After the shift, toInt keeps only the low 32 bits, which are exactly the bits of x.
        return Float.fromBits((packedValue shr 32).toInt())
    }

    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    fun getY(packedValue: Long): Float {
        // The mask clears the bits of x, and toInt keeps the 32 bits of y unchanged.
        return Float.fromBits((0xFFFFFFFF and packedValue).toInt())
    }

    @JvmStatic
    fun toCornerRadiusString(packedValue: Long): String = buildString {
        val x = getX(packedValue)
        val y = getY(packedValue)
        // Equal halves print one value: x = y = 2 gives "CornerRadius.circular(2.0)".
        if (x == y) {
            append("CornerRadius.circular(")
            append(RoundRectUtils.formatFloat(x))
        } else {
            append("CornerRadius.elliptical(")
            append(RoundRectUtils.formatFloat(x))
            append(", ")
            append(RoundRectUtils.formatFloat(y))
        }
        append(")")
    }

    /**
     * Zero: 0.0px offset
     */
    @JvmField
    val Zero: Long = packFloats(0.0f, 0.0f)

    const val ZeroInt: Int = 0

    /**
     * Compares the raw packed bits, so a half holding 0.0 and one holding -0.0 are unequal.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    fun areEqual(first: Long, second: Long) = first == second
}
