package coil.size

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that resolves both dimensions to the larger side of the display.
 */
internal class c_2(private val c: Context) : SizeResolver {

    /**
     * E.g. a 1080x2340 display resolves to 2340x2340 in either orientation.
     */
    override suspend fun size(): Size {
        val dm = c.resources.displayMetrics
        val maxSize = Dimension.Pixels(max(dm.widthPixels, dm.heightPixels))
        return Size(maxSize, maxSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is c_2 && c == other.c
    }

    /**
     * Hashes only the context, matching equals.
     */
    override fun hashCode(): Int = c.hashCode()
}
