/*
 * Draws the NoResultsItem row of the search list. SearchFragment adds that row when a non-blank
 * query matches no game name, and puts it before the example rows. The row has no click handling.
 */
package com.calbeza.component.components.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameNotFoundBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener

/**
 * Draws the NoResultsItem row (game_not_found_viewholder) with the no-results text.
 */
class GameNotFoundDelegate : AdapterDelegate<List<AdapterItem>>() {
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Matches by item type only; NoResultsItem carries no data.
        return items[position] is NoResultsItem
    }

    /**
     * The text comes from the app resources at every bind, not from the item, so any NoResultsItem
     * shows the same string.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as GameNotFoundViewHolder).binding.txtViewNoResultsFound.text =
            AppDepComponent.componentDep.resources.getString(StringIds.no_results_found)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching; the RecyclerView adds the view itself.
        return GameNotFoundViewHolder(
            GameNotFoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class GameNotFoundViewHolder(val binding: GameNotFoundBinding) : RecyclerView.ViewHolder(binding.root)
}
