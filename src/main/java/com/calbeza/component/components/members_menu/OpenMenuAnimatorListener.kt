package com.calbeza.component.components.members_menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Ends the opening of the members menu: a list taller than the room left (maxHeight) keeps that
 * height and scrolls; a shorter one goes back to wrapping its content, so it grows and shrinks
 * with later updates.
 */
class OpenMenuAnimatorListener(
    private val maxHeight: Int,
    private val wrapHeight: Int,
    private val fragment: MembersMenuFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The menu may have gone while it was opening.
        if (fragment.view == null) {
            return
        }
        if (wrapHeight > maxHeight) {
            fragment.updateRecyclerViewHeight(maxHeight)
        } else {
            fragment.updateRecyclerViewHeight(WRAP_CONTENT)
            fragment.updateLayoutHeight(WRAP_CONTENT)
        }
    }
}
