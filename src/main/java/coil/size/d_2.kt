package coil.size

/**
 * A [SizeResolver] that resolves the size to a constant value.
 */
internal class d_2(private val c: Size) : SizeResolver {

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
