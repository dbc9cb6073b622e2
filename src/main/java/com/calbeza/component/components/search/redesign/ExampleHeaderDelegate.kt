/*
 * Supplies the header row shown above example searches in a delegate-based RecyclerView adapter.
 * The adapter asks isForViewType whether this delegate owns a position, calls onCreateViewHolder
 * to inflate the header binding, then calls onBindViewHolder, which casts the holder back and
 * fills its one text view with a fixed string from the app-wide resources.
 */
package com.calbeza.component.components.search.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.search.SearchResultGameItem
import app.ui.binding.SearchExampleHeaderBinding

class ExampleHeaderDelegate : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Matches by item type alone, so any position whose item is a SearchResultGameItem is claimed
     * here regardless of its content.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is SearchResultGameItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SearchExampleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExampleHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        itemClickListener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapter: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // Throws ClassCastException if handed a holder not made by this delegate's
        // onCreateViewHolder; items, position and payloads are never read.
        val weakReferenceViewHolder = holder as ExampleHeaderViewHolder

        weakReferenceViewHolder.bind()
    }

    inner class ExampleHeaderViewHolder(val binding: SearchExampleHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the same string on every call, so a recycled holder always shows identical text
         * after rebinding.
         */
        fun bind() {
            val resources = AppDepComponent.componentDep.resources
            binding.txtViewNoResultsFound.text = resources.getString(StringIds.example_searches)
        }
    }
}
