/*
 * Slides viewToAnimate open or shut by animating its layoutParams.height with a ValueAnimator:
 * from 0 to its wrap-content measured height when it is collapsed, or from its current height to 0
 * otherwise. Each frame goes through applyAnimatedValue, which sets the height and, while growing,
 * scrolls the parent RecyclerView so recycleViewItem's bottom comes into view. slideArea must run
 * before any animation ends, because it assigns the lateinit listener that animationEndListener
 * calls.
 */
package com.calbeza.component.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.interfaces.LoginCompletionListener

class ExpandCollapseAnimator(private val viewToAnimate: View, private val recycleViewItem: View) {

    /**
     * Replaced by a wrapper when collapsing, so the view is hidden before the caller hears of
     * completion.
     */
    private lateinit var onCompleteListener: LoginCompletionListener
    var animationDuration = 0.toLong()
    fun slideArea(onCompleteListener: LoginCompletionListener) {
        this.onCompleteListener = onCompleteListener
        var startHeight = 0
        // Height 0 means collapsed. The view is set to WRAP_CONTENT and measured unconstrained to
        // find the target, then made visible; the animation starts from 0.
        var endHeight = if (viewToAnimate.height == 0) {
            viewToAnimate.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            getViewToAnimateMeasuredHeight().also { viewToAnimate.visibility = View.VISIBLE }
        } else {
            // Collapsing: start at the current height and end at 0.
            viewToAnimate.height.also { startHeight = it }
            this.onCompleteListener = LoginCompletionListener {
                viewToAnimate.visibility = View.INVISIBLE
                onCompleteListener.onComplete()
            }
            0
        }
        getAnimatorInstance(startHeight, endHeight).start()
    }

    private fun getAnimatorInstance(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(animationEndListener)
        animator.addUpdateListener(animatorUpdateListener)
        // A duration of 0 leaves the ValueAnimator's default duration in place.
        if (animationDuration != 0L) {
            animator.duration = animationDuration
        }
        return animator
    }

    private val animationEndListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onCompleteListener.onComplete()
        }
    }

    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        applyAnimatedValue(this, valueAnimator)
    }

    companion object {
        /**
         * One frame of the slide: the view takes the animated height, and while expanding the list
         * scrolls to show it.
         */
        @JvmStatic
        fun applyAnimatedValue(animator: ExpandCollapseAnimator, valueAnimator: ValueAnimator) {
            val newHeight = valueAnimator.animatedValue as Int
            // This must run before setViewHeight, since it compares against the height from the
            // previous frame; swapped, it would always be false.
            val isExpanding = animator.isExpanding(newHeight)
            animator.setViewHeight(newHeight)
            if (isExpanding) {
                animator.scrollToArea()
            }
        }
    }

    private fun setViewHeight(height: Int) {
        val layoutParams = viewToAnimate.layoutParams
        layoutParams.height = height
        viewToAnimate.layoutParams = layoutParams
    }

    private fun isExpanding(newHeight: Int): Boolean {
        return viewToAnimate.layoutParams.height < newHeight
    }

    private fun scrollToArea() {
        // No scroll until the view has a laid-out height.
        if (viewToAnimate.height == 0) return

        val scrollToPosition: Int = getScrollToY()
        val recycleView: RecyclerView = getParent()

        // Posted so the scroll runs after the height change is laid out.
        if (scrollToPosition > 0) {
            recycleView.post { recycleView.smoothScrollBy(0, scrollToPosition) }
        }
    }

    private fun getParent(): RecyclerView {
        // Requires recycleViewItem's direct parent to be a RecyclerView, or the cast throws.
        return recycleViewItem.parent as RecyclerView
    }

    private fun getScrollToY(): Int {
        val parentItemHeight = getParent().height
        val scrolledItemY = recycleViewItem.y.toInt()
        // Distance from the item's bottom to the list's bottom. Example: list 1000, item y 900,
        // height 200 gives -100, so the method returns 100. An item that fits returns -1, which
        // scrollToArea ignores.
        val positionBottomOffset = parentItemHeight - (scrolledItemY + recycleViewItem.height)

        return if (positionBottomOffset < 0) -1 * positionBottomOffset else -1
    }

    private fun getViewToAnimateMeasuredHeight(): Int {
        viewToAnimate.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return viewToAnimate.measuredHeight
    }
}
