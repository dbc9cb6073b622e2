/*
 * RecyclerView helpers: run a callback once item animations stop, scroll a horizontal list one
 * item when focus lands on a child off its edge, and find a view's enclosing RecyclerView.
 */
package com.calbeza.component.utilities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.executeAfterAllAnimationsAreFinished(callback: RecyclerView.() -> Unit): Boolean {
    // The same Runnable reposts itself every 100 ms while isAnimating is true. The Boolean
    // returned is only whether the first post was queued.
    return post(object : Runnable {
        override fun run() {
            when (isAnimating) {
                true -> postDelayed(this, 100)
                else -> { callback() }
            }
        }
    })
}

/** When gridItemView is part of this holder's item, scrolls the parent RecyclerView by one item whenever gridItemView gains focus outside its visible width. **/
internal fun RecyclerView.ViewHolder.setOnFocusChangeScroller(gridItemView: View) {
    // The listener is installed only when the holder's item contains a view with gridItemView's
    // id.
    itemView.findViewById<View>(gridItemView.id)?.let {
        gridItemView.setOnFocusChangeListener { view: View?, hasFocus ->
            if (hasFocus) {
                val locationOnScreen = IntArray(2)
                view?.getLocationOnScreen(locationOnScreen)

                val recyclerView = view?.findParentRecyclerView()

                recyclerView?.let {
                    val recyclerViewWidth = recyclerView.width
                    var scrollDirection = 0

                    // An on-screen x past the list width scrolls forward. Example: width 1080 and
                    // x 1200 scroll to first visible + 1. A negative x scrolls back one.
                    if (locationOnScreen[0] > recyclerViewWidth) {
                        scrollDirection = 1
                    } else if (locationOnScreen[0] < 0) {
                        scrollDirection = -1
                    }

                    if (scrollDirection != 0) {
                        // Needs a LinearLayoutManager, or the cast throws.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.findFirstVisibleItemPosition().let { firstVisibleItemPosition ->
                            recyclerView.smoothScrollToPosition(firstVisibleItemPosition + scrollDirection)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The nearest RecyclerView this view lies in, or null.
 */
internal fun View.findParentRecyclerView(): RecyclerView? {
    // The search starts at the parent, so the view itself is never returned.
    var parentView = parent
    while (parentView != null && parentView !is RecyclerView) {
        parentView = parentView.parent
    }
    return parentView as? RecyclerView
}
