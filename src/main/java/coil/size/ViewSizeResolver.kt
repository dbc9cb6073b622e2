/*
 * Resolves a size from the view returned by c(). It first tries to compute both dimensions at once
 * from layout params, the measured size and, when h() is true, the padding. Only if either
 * dimension is unavailable does it suspend until a pre-draw listener resumes the coroutine. That
 * listener is added to the view's tree observer and removed again by u if the coroutine is
 * cancelled.
 */
package coil.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [g_2] that resolves its size from an Android [View].
 */
internal sealed interface ViewSizeResolver<out T : View> : g_2 {

    /**
     * The [View] whose size is resolved.
     */
    fun c(): T

    /**
     * Whether the [getWidth] and [getHeight] values should subtract paddings.
     */
    fun h(): Boolean = true

    /**
     * When getSize succeeds the result comes back at once; otherwise the coroutine waits for h_2,
     * built from this resolver, the observer and the continuation, to resume it.
     */
    override suspend fun size(): f_2 = getSize() ?: suspendCancellableCoroutine { continuation ->
        val viewTreeObserver = c().viewTreeObserver
        val preDrawListener = h_2(this, viewTreeObserver, continuation)

        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // On cancellation the listener is removed so that it does not stay attached to the
        // observer.
        continuation.invokeOnCancellation { u(viewTreeObserver, preDrawListener) }
    }

    private fun getSize(): f_2? {
        // Missing layout params count as MATCH_PARENT, which makes e fall through to the measured
        // width.
        val widthParam = c().layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val widthPadding = if (h()) c().paddingLeft + c().paddingRight else 0
        // An undeterminable width returns null and forces the suspending path; the height is not
        // examined then.
        val width = e(widthParam, c().width, widthPadding) ?: return null

        val heightParam = c().layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val heightPadding = if (h()) c().paddingTop + c().paddingBottom else 0
        val height = e(heightParam, c().height, heightPadding) ?: return null

        return f_2(width, height)
    }

    /**
     * WRAP_CONTENT gives b_2.b_3 whatever the padding, and otherwise a positive param wins over
     * the measured size. For example, param 200 with padding 20 gives a_2(180), MATCH_PARENT (-1)
     * with measured 300 and padding 20 gives a_2(280), and measured 0 gives null.
     */
    private fun e(paramSize: Int, viewSize: Int, padding: Int): b_2? {
        return when {
            paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> b_2.b_3
            paramSize - padding > 0 -> b_2.a_2(paramSize - padding)
            viewSize - padding > 0 -> b_2.a_2(viewSize - padding)
            else -> null
        }
    }

    /**
     * Remove a previously added [preDrawListener] from [viewTreeObserver].
     */
    private fun u(
        viewTreeObserver: ViewTreeObserver,
        preDrawListener: ViewTreeObserver.OnPreDrawListener,
    ) {
        // A dead observer can't be used, so the view's current one is fetched instead.
        val newViewTreeObserver = if (viewTreeObserver.isAlive) {
            viewTreeObserver
        } else {
            c().viewTreeObserver
        }
        newViewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }
}
