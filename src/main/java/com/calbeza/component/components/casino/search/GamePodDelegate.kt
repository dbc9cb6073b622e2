/*
 * Routes GameDictionary items to game tiles. It inflates the tile layout and passes each item to
 * GamePodViewHolder, which does all the sizing, image loading and click handling.
 */
package com.calbeza.component.components.casino.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoSearchGamepodBinding
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.gamepod.GameDictionary

class GamePodDelegate : AdapterDelegate<List<AdapterItem>>() {
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Only positions holding a GameDictionary are claimed, so the cast in onBindViewHolder
        // holds.
        return items[position] is GameDictionary
    }

    /**
     * Binds the item at the given position. The holder cast assumes this delegate created it.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>, onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder, payloads: List<Any?>
    ) {
        (holder as GamePodViewHolder).bind(items[position] as GameDictionary)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GamePodViewHolder(
            CasinoSearchGamepodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
