/*
 * Renders slider categories as rows, each with its own inner list. Every bind builds a fresh
 * ActiveCategoriesAdapter over the item, registers one shared GamePodAdapterDelegate in it and
 * hands both to a SliderViewHolder. Scroll state for all rows lives in one shared bundle: holders
 * write into it on detach and read from it on attach. The host moves that bundle in and out of its
 * own saved state through onSaveInstanceState and onRestoreInstanceState.
 */
package com.calbeza.component.components.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.gamepod.GamePodAdapterDelegate
import app.ui.binding.GamePodSliderBinding
import com.calbeza.component.components.dualdrop_slider.DualDropCategory
import jackpot.JackpotCategory

open class SliderAdapter: AdapterDelegate<List<AdapterItem>>() {
    /**
     * Created on the first bind and reused for every inner adapter after that.
     */
    private var gamepodAdapterDelegate: GamePodAdapterDelegate? = null

    /**
     * An item that is both a SliderDisplayableItem and a JackpotCategory or DualDropCategory
     * returns false, so this delegate does not bind it.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is SliderDisplayableItem && items[position] !is JackpotCategory && items[position] !is DualDropCategory

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        clickListener: OnItemClickListener<AdapterItem>?,
        adInfo: Bundle?,
        getDynamicDisplay: AdapterInterface?,
        adapterPosition: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val sliderViewHolder: SliderViewHolder = holder as SliderViewHolder
        val sliderDisplayableItem: SliderDisplayableItem = items[adapterPosition] as SliderDisplayableItem
        // The inner adapter and its listener are rebuilt on every bind, so a reused holder never
        // keeps the previous item's data.
        val sliderRecyclerAdapterClickListener = SliderItemClickListener(clickListener, sliderDisplayableItem, this)
        val sliderRecyclerAdapter = ActiveCategoriesAdapter(SliderItemSource(sliderDisplayableItem), sliderRecyclerAdapterClickListener)
        sliderRecyclerAdapter.delegatesManager.addDelegate(ViewHolderType.HORIZONTAL_CATEGORY_SLIDER, getGamepodAdapterDelegateInstance() as AdapterDelegate<List<AdapterItem>>)
        sliderRecyclerAdapter.notifyDataSetChanged()
        sliderViewHolder.bind(sliderDisplayableItem, sliderRecyclerAdapter)
    }

    /**
     * Shared by every holder; null until first needed, or after a restore that found nothing under
     * BUNDLE_KEY_SLIDERS_STATE.
     */
    private var internalSavedInstanceState: Bundle? = null

    // Creates the state bundle on first use
    private fun getInternalSavedInstanceState(): Bundle {
        if (internalSavedInstanceState == null) {
            internalSavedInstanceState = Bundle()
        }
        return internalSavedInstanceState as Bundle
    }

    open val eventTag: String
        get() = AnalyticsTags.Events.GAME_POD_TAPPED.tag
    open fun getGamepodAdapterDelegateInstance(): GamePodAdapterDelegate{
        gamepodAdapterDelegate = gamepodAdapterDelegate ?: GamePodAdapterDelegate()
        return gamepodAdapterDelegate!!
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val pragmaticSliderBingo = GamePodSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return   SliderViewHolder(pragmaticSliderBingo.root)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // If the key is absent this becomes null, and attaches skip restoring until a detach
        // creates a new bundle.
        internalSavedInstanceState = savedInstanceState.getBundle(BUNDLE_KEY_SLIDERS_STATE)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(BUNDLE_KEY_SLIDERS_STATE, getInternalSavedInstanceState())
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach comes after bind, so the title is already set and the holder can find its key,
        // for example SLIDER_Top Picks for a row titled Top Picks.
        if(internalSavedInstanceState != null) {
            val sliderViewHolder: SliderViewHolder = holder as SliderViewHolder
            sliderViewHolder.onRestoreInstanceState(getInternalSavedInstanceState())
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val sliderViewHolder = holder as SliderViewHolder
        // Saving on detach keeps each row's scroll position before its view is reused.
        sliderViewHolder.onSaveInstanceState(getInternalSavedInstanceState())
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        val sliderViewHolder = viewHolder as SliderViewHolder
        sliderViewHolder.onViewRecycled()
    }

    companion object {
        private const val BUNDLE_KEY_SLIDERS_STATE = "BUNDLE_KEY_SLIDERS_STATE"
    }

}
