/*
 * Keeps the drawer's ticked rows as a list of positions into items, apart from the checkboxes
 * themselves. getView draws each row's tick and icon from that list. Every tick, untick or Show
 * all redraws the list and posts the ticked category ids. setSelectedIndexes replaces the
 * positions without redrawing or posting, so its caller must refresh the list itself.
 */
package com.calbeza.component.components.casino.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ui.binding.CategoriesDrawerItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The rows of the casino categories drawer: icon, name and a tick box. Ticking or unticking a row
 * (or Show all, which unticks every row) sends the ids of the ticked categories.
 */
class CasinoCategoriesAdapter(
    context: Context,
    private val items: List<CasinoCategoryItem>,
    selectedIndexes: List<Int>
) : ArrayAdapter<CasinoCategoryItem>(context, 0, items) {

    /**
     * A copy of the given positions, so ticking never changes the caller's list.
     */
    private val selectedIndexes = ArrayList(selectedIndexes)

    fun getSelectedIndexes(): List<Int> = selectedIndexes.toList()

    fun setSelectedIndexes(indexes: List<Int>) {
        selectedIndexes.clear()
        selectedIndexes.addAll(indexes)
    }

    fun showAll() {
        selectedIndexes.clear()
        notifyDataSetChanged()
        sendSelections()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            CategoriesDrawerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            CategoriesDrawerItemBinding.bind(convertView)
        }
        val item = items[position]
        // A ticked row shows the active icon path and an unticked row the plain one; either path
        // is appended to the CDN base URL.
        val selected = selectedIndexes.contains(position)
        binding.categoryName.text = item.description
        AppDepComponent.componentDep.imageProviderInterface.loadImage(
            AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + (if (selected) item.activeImagePath else item.imagePath),
            binding.categoryIcon,
            ImageProviderInterface.sourceCallback(TAG)
        )
        // The listener is cleared before isChecked is set. Otherwise binding a recycled row would
        // fire onRowChecked for the new position and post a selection the user never made.
        binding.categoryCheckbox.setOnCheckedChangeListener(null)
        binding.categoryCheckbox.isChecked = selected
        binding.categoryCheckbox.setOnCheckedChangeListener { _, isChecked -> onRowChecked(position, isChecked) }
        binding.categoryRowRoot.setOnClickListener { binding.categoryCheckbox.toggle() }
        return binding.root
    }

    private fun onRowChecked(position: Int, isChecked: Boolean) {
        if (isChecked) {
            // The contains check keeps each position at most once, so a repeated tick adds no
            // duplicate.
            if (!selectedIndexes.contains(position)) selectedIndexes.add(position)
        } else {
            // Removes the value position itself, not the entry stored at that index.
            selectedIndexes.remove(position)
        }
        notifyDataSetChanged()
        sendSelections()
    }

    private fun sendSelections() {
        CasinoCategoryEventMessage(
            UIEventMessageType.CATEGORY_DRAWER_SELECTIONS_CHANGED,
            selectedIndexes.sorted().mapNotNull { items.getOrNull(it)?.id }
        )
    }

    companion object {
        val TAG: String = CasinoCategoriesAdapter::class.java.canonicalName ?: ""
    }
}
