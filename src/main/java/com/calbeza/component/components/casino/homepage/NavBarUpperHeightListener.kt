package com.calbeza.component.components.casino.homepage

import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the upper nav bar is laid out, gives the provider the new height of the top bars (once it has a height).
 */
internal class NavBarUpperHeightListener(
    private val navBarUpper: View,
    private val fragment: CasinoHomePageFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The bar's fragment is added after the home page's first layout: the height counts once the bar has one.
        if (navBarUpper.height == 0) return
        navBarUpper.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.view != null) fragment.getCasinoHomePageProvider().updateTopNavBarHeight(fragment.binding)
    }
}
