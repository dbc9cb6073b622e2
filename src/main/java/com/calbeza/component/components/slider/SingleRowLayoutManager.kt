package com.calbeza.component.components.slider

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter

/**
 * One horizontal row of game pods.
 */
class SingleRowLayoutManager(adapter: ActiveCategoriesAdapter, context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false)
