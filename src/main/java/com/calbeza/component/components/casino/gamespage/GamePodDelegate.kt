/*
 * Draws each game of the small casino grid through GamesPageGamepodViewHolder. bind loads the
 * Small pod picture and wires the pod tap to handleClick. It also ties the info toggle to the game
 * info popup provider, showing the popup when checked and dismissing it when unchecked. When a pod
 * leaves the window with its toggle checked, the popup is dismissed, so no popup outlives its pod.
 * Pod taps post the play event and tag analytics directly rather than calling the adapter's click
 * listener.
 */
package com.calbeza.component.components.casino.gamespage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoGamepodBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import viewmodel.GamePodViewModel

/**
 * A game of the small casino games grid: its picture, and its info button, which opens the game
 * info popup. A tap on the pod plays the game.
 */
class GamePodDelegate : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Takes only the game rows of the grid data set.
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
        (holder as GamesPageGamepodViewHolder).bind(items[position] as GameDictionary)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GamesPageGamepodViewHolder(CasinoGamepodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Runs when a pod scrolls off or is recycled, letting the holder close a popup it opened.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? GamesPageGamepodViewHolder)?.onViewDetachedFromWindow()
    }

    class GamesPageGamepodViewHolder(val binding: CasinoGamepodBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(game: GameDictionary) {
            // A new view model per bind, with the Small tile type that the picture load reads.
            val viewModel = GamePodViewModel(game, CasinoTileType.Small)
            viewModel.loadPodImage(binding.gamePodImageView, object : ImageProviderInterface.MetaDataProvider {
                override fun getMetaData(): Map<String, String> = ImageProviderInterface.sourceAndTypeMetaData(TAG, viewModel.debugName)
            })
            binding.casinoPodJackpot.visibility = View.GONE
            binding.gamePodElement.contentDescription = game.gameName
            // The listener captures this bind's game, so a recycled holder plays the game it now
            // shows.
            binding.gamePodElement.setOnClickListener { handleClick(this, game, it) }
            with(binding.gamePodInfoButton) {
                // Reset before the listener is set, so a recycled checked pod closes its popup.
                isChecked = false
                contentDescription = game.gameName
                // With no popup provider, the toggle only flips its own checked state and nothing
                // is shown.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        AppDepComponent.componentDep.gameInfoPopupProvider?.showPopup(binding, game)
                    } else {
                        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()
                    }
                }
            }
        }

        fun onViewDetachedFromWindow() {
            // Only a checked toggle dismisses, so detaching an unchecked pod does not close a
            // popup opened from another pod.
            if (binding.gamePodInfoButton.isChecked) {
                AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()
            }
        }

        companion object {
            val TAG: String = GamesPageGamepodViewHolder::class.java.canonicalName ?: ""

            /**
             * A tap on a pod closes any info popup and plays the game (CASINO_PLAY_GAME with the
             * game under "GAME_DICTIONARY_KEY").
             */
            @JvmStatic
            fun handleClick(holder: GamesPageGamepodViewHolder, game: GameDictionary, view: View) {
                // Any open info popup is closed before the play request goes out.
                AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()
                // Uses the same event type and bundle key as ItemClickListener, with the game
                // stored as a Parcelable.
                PresentationLayerEvent(UIEventMessageType.CASINO_PLAY_GAME, Bundle().apply {
                    putParcelable("GAME_DICTIONARY_KEY", game)
                })
                // Tagged once per tap, after the play event, with the tapped game.
                AppDepComponent.componentDep.analyticsHandler.tagGame(AnalyticsTags.Events.GAME_POD_TAPPED.tag, game)
            }
        }
    }
}
