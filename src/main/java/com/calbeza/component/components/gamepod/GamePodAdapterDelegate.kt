/*
 * Binds a GameDictionary row of a RecyclerView to a game pod view. isForViewType claims the
 * positions holding a game, onCreateViewHolder inflates the pod layout into a GamePodViewHolder,
 * and onBindViewHolder fills in the text, badges and picture and sets the tap handler. The casts
 * in onBindViewHolder depend on the other two methods.
 */
package com.calbeza.component.components.gamepod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GamepodBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.featured_slider.FeaturedSliderHelper
import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * Draws a game of a slider as a game pod: its picture from the CDN, its name, the new badge for
 * new games and the exclusive badge for games with an exclusive picture. A tap hands the game, its
 * position and the slider's games to the click listener.
 */
class GamePodAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {

    /**
     * The casts at the start of onBindViewHolder are only sound because the framework calls this
     * delegate for positions where this returned true.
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
        payloads: List<Any>
    ) {
        val game = items[position] as GameDictionary
        // The holder is always a GamePodViewHolder because onCreateViewHolder builds nothing else.
        with((holder as GamePodViewHolder).binding) {
            gamePodTitleTextView.text = game.gameName
            gamePodCopyrightTextView.text = game.copyright
            // isNew is a nullable Boolean; comparing with true shows the badge only for true, so
            // null and false both hide it.
            gamePodNewImageView.visibility = if (game.isNew == true) View.VISIBLE else View.GONE
            // Both null and "" hide the exclusive badge.
            gamePodExclusiveImageView.visibility = if (game.exclusiveImagePath.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Holders are reused across games, so every view's state is set on each bind,
            // including hiding this one. Otherwise a value left over from an earlier use would
            // stay on screen.
            txtBonusValue.visibility = View.GONE
            // The address is plain concatenation with no separator added, so the slash between the
            // two parts must come from cdnUrl or from sgpImagePath.
            AppDepComponent.componentDep.imageProviderInterface.loadImage(
                AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + game.sgpImagePath,
                gamePodImageView,
                ImageProviderInterface.sourceCallback(TAG)
            )
            gamePodElement.contentDescription = game.gameName
            gamePodElement.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the row was bound,
                // so it reflects later moves. It is RecyclerView.NO_POSITION (-1) if the holder no
                // longer maps to an item. items is the list captured at bind time.
                FeaturedSliderHelper.handleItemClick(onItemClickListener, game, holder.bindingAdapterPosition, items, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GamePodViewHolder(GamepodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Keeps the binding so that each bind reaches the pod's views without looking them up again.
     */
    class GamePodViewHolder(val binding: GamepodBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * canonicalName is null for classes without one, so the fallback keeps TAG non-null.
         */
        val TAG: String = GamePodAdapterDelegate::class.java.canonicalName ?: ""
    }
}
