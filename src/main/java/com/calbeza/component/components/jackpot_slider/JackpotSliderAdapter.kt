package com.calbeza.component.components.jackpot_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.JackpotSliderViewHolderBinding
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.components.slider.SliderAdapter
import jackpot.JackpotCategory

/**
 * Draws the jackpot sliders of the home page: a slider of game pods with the live jackpot values,
 * which follow the jackpot provider while the slider is on screen.
 */
class JackpotSliderAdapter : SliderAdapter() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is JackpotCategory

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return JackpotSliderViewHolder(JackpotSliderViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as JackpotSliderViewHolder).onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as JackpotSliderViewHolder).onDetached()
    }
}
