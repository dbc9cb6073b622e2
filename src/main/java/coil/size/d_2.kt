package coil.size

import coil.size.Size as f_2
import coil.size.SizeResolver as g_2

/**
 * A [g_2] that resolves the size to a constant value.
 */
internal class d_2(private val c: f_2) : g_2 {

    override suspend fun size() = c

    /**
     * Resolvers wrapping equal sizes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is d_2 && c == other.c
    }

    override fun hashCode(): Int = c.hashCode()
}
