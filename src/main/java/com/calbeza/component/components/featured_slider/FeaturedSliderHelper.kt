package com.calbeza.component.components.featured_slider

import android.os.Bundle
import android.view.View
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener

/**
 * What a tap on a game pod of a slider does.
 */
object FeaturedSliderHelper {

    const val SLIDER_ITEMS_KEY = "SLIDER_ITEMS"

    /**
     * Hands the tapped item to the listener with its position and, under SLIDER_ITEMS_KEY, the
     * items of its slider (those that are Parcelable).
     */
    @JvmStatic
    fun handleItemClick(itemClickListener: OnItemClickListener<AdapterItem>?, adapterItem: AdapterItem, position: Int, items: List<*>, view: View) {
        val extras = Bundle().apply {
            putParcelableArrayList(SLIDER_ITEMS_KEY, ArrayList(items.filterIsInstance<android.os.Parcelable>()))
        }
        itemClickListener?.onItemClick(adapterItem, position, extras)
    }
}
