package com.calbeza.component.components.slider

import androidx.recyclerview.widget.GridLayoutManager
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter

/**
 * Two horizontal rows of game pods, filled column by column.
 */
class DoubleRowLayoutManager(adapter: ActiveCategoriesAdapter) :
    GridLayoutManager(AppDepComponent.componentDep.appContext, ROWS, HORIZONTAL, false) {

    private companion object {
        const val ROWS = 2
    }
}
