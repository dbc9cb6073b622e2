package com.calbeza.component.components.casino.homepage

import android.view.View
import android.view.ViewTreeObserver

/**
 * Waits for the casino home page's first layout, then sizes the categories drawer (once).
 */
internal class DrawerMaxHeightListener(
    private val root: View,
    private val fragment: CasinoHomePageFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (root.measuredHeight > 0) {
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (fragment.view != null) fragment.updateCategoryDrawerMaxHeight()
        }
    }
}
