package com.calbeza.component.components.slider

import android.os.Bundle
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem

/**
 * The games of one slider, as its inner adapter reads them.
 */
class SliderItemSource(private val sliderDisplayableItem: SliderDisplayableItem) : AdapterInterface {

    override fun <T> getDataSet(): List<AdapterItem> = sliderDisplayableItem.gameDictionariesForCategory

    override fun getParameters(): Bundle = Bundle()
}
