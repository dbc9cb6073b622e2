package com.calbeza.component.components.casino.prefs

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the preferences bar (and the sort menu under it) up with the games grid as it scrolls
 * down, until the bar is gone, and back down as it scrolls up.
 */
class PrefsNavBarScrollListener(
    private val prefsBar: View,
    private val stickyBar: View
) : RecyclerView.OnScrollListener() {

    private var offset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        offset = (offset + dy).coerceIn(0, prefsBar.height)
        applyOffset()
    }

    /**
     * Back to the bar fully shown, as for a new list.
     */
    fun resetPosition() {
        offset = 0
        applyOffset()
    }

    private fun applyOffset() {
        prefsBar.translationY = -offset.toFloat()
        stickyBar.translationY = -offset.toFloat()
    }
}
