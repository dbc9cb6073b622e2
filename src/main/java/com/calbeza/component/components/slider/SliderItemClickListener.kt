package com.calbeza.component.components.slider

import android.os.Bundle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.gamepod.GameDictionary

/**
 * A tap on a game of a slider: tagged with the slider adapter's event tag, then handed on to the
 * page's listener.
 */
class SliderItemClickListener(
    private val clickListener: OnItemClickListener<AdapterItem>?,
    private val sliderDisplayableItem: SliderDisplayableItem,
    private val sliderAdapter: SliderAdapter
) : OnItemClickListener<AdapterItem> {

    override fun onItemClick(item: AdapterItem, position: Int, extras: Bundle?) {
        if (item is GameDictionary) {
            AppDepComponent.componentDep.analyticsHandler.tagGame(sliderAdapter.eventTag, item)
        }
        clickListener?.onItemClick(item, position, extras)
    }
}
