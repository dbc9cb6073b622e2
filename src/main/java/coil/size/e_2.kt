package coil.size

import android.view.View

/**
 * A [ViewSizeResolver] that wraps [c].
 */
internal class e_2<T : View>(
    val c: T,
    /**
     * Whether the [getWidth] and [getHeight] values should subtract paddings.
     */
    val d: Boolean,
) : ViewSizeResolver<T> {

    override val view: T get() = c

    /**
     * Overrides the interface default, so padding subtraction can be turned off per instance.
     */
    override val subtractPadding: Boolean get() = d

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is e_2<*> && c == other.c && d == other.d
    }

    /**
     * Combines both fields used by equals, so equal instances share a hash.
     */
    override fun hashCode(): Int {
        var result = c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }
}
