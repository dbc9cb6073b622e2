/*
 * Renders the header row above the example searches. It shows one fixed localized string and
 * ignores the item's content.
 */
package com.calbeza.component.components.casino.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoSearchHeaderViewholderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.search.SearchResultGameItem

class ExampleHeaderDelegate : AdapterDelegate<List<AdapterItem>>() {
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Claims every SearchResultGameItem position, whatever that item holds.
        return items[position] is SearchResultGameItem
    }

    /**
     * Position and item are not used. The cast relies on the holder having been created by this
     * delegate's onCreateViewHolder.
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
        (holder as ExampleHeaderViewHolder).bind()
    }

    /**
     * Inflates without attaching; RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ExampleHeaderViewHolder(
            CasinoSearchHeaderViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ExampleHeaderViewHolder(val binding: CasinoSearchHeaderViewholderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The text comes from the app-wide resources held by AppDepComponent, not from the
            // view's own context.
            binding.txtViewNoResultsFound.text =
                AppDepComponent.componentDep.resources.getString(StringIds.example_searches)
        }
    }
}
