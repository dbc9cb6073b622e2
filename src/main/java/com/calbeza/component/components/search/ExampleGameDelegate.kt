/*
 * Draws the ExampleGameItem rows of the search list and forwards a tap to the listener.
 * SearchFragment's listener calls searchFor with the term. That sets the search box text, and its
 * text watcher then rebuilds the rows for the new query.
 */
package com.calbeza.component.components.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchExampleViewholderBinding
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener

/**
 * Draws an ExampleGameItem (an example search term). A tap hands the item to the screen's click
 * listener, which searches for the term.
 */
class ExampleGameDelegate : AdapterDelegate<List<AdapterItem>>() {
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Matches by item type only.
        return items[position] is ExampleGameItem
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast holds because this delegate is only used for positions isForViewType accepted.
        val item = items[position] as ExampleGameItem
        with((holder as ExampleGameViewHolder).binding) {
            txtViewSearchTerm.text = item.searchTerm
            // The position is captured at bind time; with a null listener a tap does nothing, and
            // no extras are passed.
            root.setOnClickListener { onItemClickListener?.onItemClick(item, position, null) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching; the RecyclerView adds the view itself.
        return ExampleGameViewHolder(
            SearchExampleViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ExampleGameViewHolder(val binding: SearchExampleViewholderBinding) : RecyclerView.ViewHolder(binding.root)
}
