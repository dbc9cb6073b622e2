/*
 * Fills a list of casino sort options, one SortListItemBinding row per item, reusing recycled rows
 * when the list offers them. Each row shows the option's label, marks the provider's selected
 * option by text colour, and uses a view switcher to show a none, ascending or descending icon. A
 * tap flips the direction of directional items in place, refreshes that row's icon, logs analytics
 * for some identifiers and builds a SortListEvent carrying the item.
 */
package com.calbeza.component.components.casino.prefs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.ui.binding.SortListItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.analytics.AnalyticsTags.Events
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.ArrayList

internal class SortOptionAdapter(
    context: Context,
    items: ArrayList<CasinoSortListItem?>
) : ArrayAdapter<CasinoSortListItem?>(
    context,
    0,
    items
) {
    /**
     * Child positions inside sortIconSwitcher: none, ascending and descending.
     */
    var NOT_SELECTED_FLIPPER_INDEX = 0
    var SORT_ASC_FLIPPER_INDEX = 1
    var SORT_DESC_FLIPPER_INDEX = 2

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding: SortListItemBinding
        val view: View

        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            binding = SortListItemBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            view = convertView
            // A recycled row is rebound rather than re-inflated, so all its content and its click
            // listener are reset below for the new item.
            binding = SortListItemBinding.bind(convertView)
        }

        getItem(position)?.apply {
            binding.sortItemText.text = AppDepComponent.componentDep.resources.getString(text)

            displayAppropriateSortDirectionIcon(this, binding)

            binding.sortItemText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (identifier === AppDepComponent.componentDep.orchestratorInterface.casinoHomePageProvider?.selectedSortListItem?.identifier)
                        R.color.WhiteFF
                    else
                        R.color.Green28FFBB
                )
            )

            // The listener captures this item, so it is replaced on every getView to keep recycled
            // rows pointing at their current item.
            binding.itemRoot.setOnClickListener {
                //Check if the sort list item is directional (element which the user can sort elements both ascending and descending) and handle direction
                if (isDirectional)
                    // null or DESC becomes ASC, and ASC becomes DESC; the change is written into
                    // the item object held by the adapter.
                    direction = if (direction != null && direction == "ASC") "DESC" else "ASC"

                // Updates this row's icon right away to match the new direction.
                displayAppropriateSortDirectionIcon(this, binding)
                logSortItemTappedEvent(this)
                SortListEvent(UIEventMessageType.UPDATED_SELECTED_SORT_OPTION, this)
            }
        }

        return view
    }

    private fun displayAppropriateSortDirectionIcon(sortListItem: CasinoSortListItem, binding: SortListItemBinding) {
        when {
            // Non-directional items always show the none icon; directional ones pick their child
            // from the direction string.
            sortListItem.isDirectional ->
                when (sortListItem.direction) {
                    null -> binding.sortIconSwitcher.displayedChild = NOT_SELECTED_FLIPPER_INDEX
                    "ASC" -> binding.sortIconSwitcher.displayedChild = SORT_ASC_FLIPPER_INDEX
                    "DESC" -> binding.sortIconSwitcher.displayedChild = SORT_DESC_FLIPPER_INDEX
                }
            else -> binding.sortIconSwitcher.displayedChild = NOT_SELECTED_FLIPPER_INDEX
        }
    }

    private fun logSortItemTappedEvent(sortListItem: CasinoSortListItem) {
        // Recommended, New and Recent map to an empty tag, which the check below skips.
        val identifier = when (sortListItem.identifier.name) {
            SortListIdentifier.Default.name -> Events.SORT_BY_DEFAULT_TAPPED_EVENT.tag
            SortListIdentifier.AZ.name -> Events.SORT_BY_AZ_TAPPED_EVENT.tag
            else -> ""
        }

        if(identifier.isNotEmpty())
            AppDepComponent.componentDep.analyticsHandler.tagEvent(identifier)
    }
}
