package com.calbeza.component.components.categories

import android.os.Bundle

/**
 * The arguments of the Games tab: the category to show, by position or (deep link) by name.
 */
object CategoriesArgs {
    const val SELECTED_POSITION = "SELECTED_POSITION"
    const val CATEGORY_NAME = "CATEGORY_NAME"

    fun getSelectedPositionParameter(selectedPosition: Int): Bundle =
        Bundle().apply { putInt(SELECTED_POSITION, selectedPosition) }
}
