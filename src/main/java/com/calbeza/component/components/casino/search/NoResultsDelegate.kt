/*
 * Renders the single row shown when a search finds nothing. It reuses the header layout and fills
 * its text view with the no-results string.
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
import com.calbeza.component.components.search.NoResultsItem

class NoResultsDelegate : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Matches only NoResultsItem positions, which the fragment's span lookup stretches across the
     * full row.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is NoResultsItem

    /**
     * Item and position are ignored, because the row's content is fixed. The cast assumes this
     * delegate created the holder.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>, onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?, adapterInterface: AdapterInterface?,
        position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>
    ) {
        (holder as NoResultsViewHolder).bind()
    }

    /**
     * Same layout as the example header, so both rows look alike and differ only in text.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = NoResultsViewHolder(
        CasinoSearchHeaderViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class NoResultsViewHolder(val binding: CasinoSearchHeaderViewholderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Set on every bind, so a recycled holder always shows the no-results text.
            binding.txtViewNoResultsFound.text = AppDepComponent.componentDep.resources.getString(StringIds.no_results_found)
        }
    }
}
