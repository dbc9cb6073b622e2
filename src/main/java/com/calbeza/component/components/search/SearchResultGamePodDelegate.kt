/*
 * Renders GameDictionary items in a search results list. The adapter chooses it by item type.
 * onCreateViewHolder wraps the inflated row binding in SearchResultGameViewHolder, and
 * onBindViewHolder casts the holder back to that class, so the two must stay paired. Each bind
 * sets the name, the exclusive icon, the preview image and the tap handler.
 */
package com.calbeza.component.components.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchGameViewHolderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * Draws a game found by the search: its image from the CDN, its name, and the exclusive icon when
 * the game has an exclusive image. A tap hands the game to the screen's click listener.
 */
class SearchResultGamePodDelegate : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Matching is by type alone, so every GameDictionary in the list gets this row, whatever
     * position it holds.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is GameDictionary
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
        val game = items[position] as GameDictionary
        with((holder as SearchResultGameViewHolder).binding) {
            textViewHeader.text = game.gameName
            // A null or empty exclusiveImagePath hides the icon with GONE, so it takes no space;
            // any other value shows it.
            imageViewExclusiveIcon.visibility = if (game.exclusiveImagePath.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The URL is the CDN address with sgpImagePath appended as is, with no separator
            // added; the callback is built from this delegate's TAG.
            AppDepComponent.componentDep.imageProviderInterface.loadImage(
                AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + game.sgpImagePath,
                imageViewGamePreview,
                ImageProviderInterface.sourceCallback(TAG)
            )
            searchItemViewContainer.contentDescription = game.gameName
            // The listener is replaced on every bind, so a recycled row reports the game and
            // position of its latest bind; with no listener a tap does nothing.
            searchItemViewContainer.setOnClickListener { onItemClickListener?.onItemClick(game, position, null) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchResultGameViewHolder(
            SearchGameViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class SearchResultGameViewHolder(val binding: SearchGameViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Falls back to an empty string when the class has no canonical name.
         */
        val TAG: String = SearchResultGamePodDelegate::class.java.canonicalName ?: ""
    }
}
