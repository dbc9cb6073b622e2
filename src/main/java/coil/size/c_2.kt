package coil.size

import android.content.Context
import coil.size.Dimension as b_2
import coil.size.Size as f_2
import coil.size.SizeResolver as g_2
import kotlin.math.max

/**
 * A [g_2] that resolves both dimensions to the larger side of the display.
 */
internal class c_2(private val c: Context) : g_2 {

    /**
     * E.g. a 1080x2340 display resolves to 2340x2340 in either orientation.
     */
    override suspend fun size(): f_2 {
        val dm = c.resources.displayMetrics
        val maxSize = b_2.Pixels(max(dm.widthPixels, dm.heightPixels))
        return f_2(maxSize, maxSize)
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
