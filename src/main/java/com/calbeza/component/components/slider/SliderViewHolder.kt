/*
 * Holds one slider row's title and inner RecyclerView and binds a SliderDisplayableItem into them.
 * bind installs the given adapter with a one- or two-row layout manager. The adapter later calls
 * onSaveInstanceState and onRestoreInstanceState with a bundle it shares across all rows, and each
 * row keeps its title and layout manager state there under SLIDER_ plus its title. onViewRecycled
 * clears the inner adapter before the holder is reused.
 */
package com.calbeza.component.components.slider

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.ColorIds
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.components.rooms.RoomsFeatureFlags

open class SliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var sliderRowContainer: LinearLayout? = view.findViewById(ViewIds.sliderRowContainer)
    var recyclerView: RecyclerView = view.findViewById(ViewIds.recyclerView)
    var textViewSliderTitle: TextView = view.findViewById(ViewIds.textViewSliderTitle)

    private fun updateBingoPragmaticColors() {
        // When the flag is on, the title turns white and the row background transparent; otherwise
        // colors are not touched here.
        if(RoomsFeatureFlags.isBingoAppEnabled()) {
            textViewSliderTitle.setTextColor(itemView.context.getColor(ColorIds.WhiteFF))
            sliderRowContainer?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    open fun bind(sliderDisplayableItem: SliderDisplayableItem, sliderRecyclerAdapter: ActiveCategoriesAdapter) {
        recyclerView.adapter = sliderRecyclerAdapter
        // Only an explicit true picks two rows; false and null both fall back to a single row.
        val layoutManager =  if (sliderDisplayableItem.doubleSlider == true) {
            DoubleRowLayoutManager(sliderRecyclerAdapter)
        } else {
            SingleRowLayoutManager(sliderRecyclerAdapter, itemView.context)
        }
        recyclerView.layoutManager = layoutManager
        // Stops multi-touch from being split across tiles, so a second finger cannot start a
        // separate touch on another child.
        recyclerView.setMotionEventSplittingEnabled(false)
        initTextViewSliderTitle(sliderDisplayableItem.description.orEmpty())
        updateBingoPragmaticColors()
    }

    open fun initTextViewSliderTitle(text: String) {
        textViewSliderTitle.text = text
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val recyclerView = itemView.findViewById<RecyclerView>(ViewIds.recyclerView)
        val textViewSliderTitle = itemView.findViewById<TextView>(ViewIds.textViewSliderTitle)

        // Saved state is keyed by the slider title
        val bundle: Bundle? = savedInstanceState.getBundle(SLIDER_PREFIX + textViewSliderTitle.text)
        if (bundle != null) {
            textViewSliderTitle.text = bundle.getString(SLIDER_TITLE)
            recyclerView.layoutManager?.onRestoreInstanceState(bundle.getParcelable(SLIDER_RECYCLER_VIEW))
        }
    }

    fun onSaveInstanceState(savedInstanceState: Bundle) {
        val textViewSliderTitle: TextView? = itemView.findViewById(ViewIds.textViewSliderTitle)

        // Rows with a null or empty title are not saved, since their key would be just SLIDER_;
        // two rows with the same title share one key, and the later save wins.
        if (textViewSliderTitle?.text == null || textViewSliderTitle.text.toString().isEmpty()) return

        val bundle = Bundle()
        bundle.putString(SLIDER_TITLE, textViewSliderTitle.text.toString())
        val savedState: Parcelable? = recyclerView.layoutManager?.onSaveInstanceState()
        bundle.putParcelable(SLIDER_RECYCLER_VIEW, savedState)
        savedInstanceState.putBundle(SLIDER_PREFIX + textViewSliderTitle.text.toString(), bundle)
    }

    fun onViewRecycled() {
        recyclerView.adapter = null
    }

    override fun toString(): String {
        return textViewSliderTitle.text.toString()
    }

    private companion object {
        const val DOUBLE_SLIDER_ROWS = 2
        const val SLIDER_PREFIX = "SLIDER_"
        const val SLIDER_TITLE = "SLIDER_TITLE"
        const val SLIDER_RECYCLER_VIEW = "SLIDER_RECYCLER_VIEW"
    }
}
