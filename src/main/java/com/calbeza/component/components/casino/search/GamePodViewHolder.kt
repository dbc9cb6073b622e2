/*
 * Builds one game tile in the search grid. Each bind sizes the tile from the screen width and the
 * items-per-row setting, then loads its image through a GamePodViewModel. It also sets
 * accessibility text, a tap handler that records analytics, and an info toggle. The toggle drives
 * a single popup provider shared across the app: checking it shows that game's popup, and
 * unchecking, tapping the tile or detaching while checked dismisses it.
 */
package com.calbeza.component.components.casino.search

import android.os.Bundle
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoSearchGamepodBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.DimenIds
import com.calbeza.component.IntegerIds
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.gamespage.CasinoTileType
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import viewmodel.GamePodViewModel

class GamePodViewHolder(val binding: CasinoSearchGamepodBinding):
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passed as the source in image-loading metadata.
         */
        val TAG: String = GamePodViewHolder::class.java.canonicalName

        /**
         * Checking the info button shows the game's info popup; unchecking it closes the popup.
         */
        @JvmStatic
        fun handleCheckedChange(holder: GamePodViewHolder, gameDictionary: GameDictionary, button: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                // If the app supplies no provider, nothing is shown.
                holder.gameInfoPopupProvider?.showPopup(holder.binding, gameDictionary)
            } else {
                holder.closeAnyGameInfoPopup()
            }
        }
    }

    /**
     * Fetched once, when the holder is created, and may be null.
     */
    private val gameInfoPopupProvider = AppDepComponent.componentDep.gameInfoPopupProvider

    /**
     * Dismisses the popup only when this tile's toggle is checked, so detaching an unchecked tile
     * leaves another tile's popup open.
     */
    fun onViewDetachedFromWindow() {
        if (binding.gamePodInfoButton.isChecked) {
            closeAnyGameInfoPopup()
        }
    }

    fun bind(gameDictionary: AdapterItem) {
        // Throws ClassCastException for anything that is not a GameDictionary. GamePodDelegate
        // passes only those.
        val vm = GamePodViewModel(gameDictionary as GameDictionary, CasinoTileType.Letterbox)
        customizeGamePodForElement(vm)
    }

    private fun customizeGamePodForElement(gamePodViewModel: GamePodViewModel) {
        // Layout params are set first, so the tile already has its final size when the image
        // loads.
        updateGamePodElementLayoutParams()
        initGamePodImageView(gamePodViewModel)
        binding.gamePodElement.contentDescription = gamePodViewModel.gameDictionary.gameName
        customizeGamePodClickListener(gamePodViewModel.gameDictionary)
        customizeGamePodInfoButton(gamePodViewModel.gameDictionary)
    }

    private fun initGamePodImageView(gamePodViewModel: GamePodViewModel) {
        val gamePodImageView = binding.gamePodImageView
        // The metadata is built lazily, only when the image provider asks for it.
        gamePodViewModel.loadPodImage(gamePodImageView, object : ImageProviderInterface.MetaDataProvider {
            override fun getMetaData(): Map<String, String> {
                return ImageProviderInterface.sourceAndTypeMetaData(TAG, gamePodViewModel.debugName)
            }
        })
    }

    private fun closeAnyGameInfoPopup() {
        // Dismisses whatever popup the shared provider currently shows, not just one opened from
        // this tile.
        gameInfoPopupProvider?.dismiss()
    }

    private fun customizeGamePodClickListener(gameDictionary: GameDictionary) {
        binding.gamePodElement.setOnClickListener {
            // Any open info popup is closed before the tap is handled.
            closeAnyGameInfoPopup()
            Bundle().apply {
                putParcelable("GAME_DICTIONARY_KEY", gameDictionary)
            }.also { data ->
                PresentationLayerEvent(
                    UIEventMessageType.CASINO_PLAY_GAME,
                    data
                )
            }
            // Records the tap together with the tapped game.
            AppDepComponent.componentDep.analyticsHandler.tagGame(
                AnalyticsTags.Events.SEARCH_GAME_TAPPED.tag,
                gameDictionary
            )
        }
    }

    private fun customizeGamePodInfoButton(gameDictionary: GameDictionary) {
        with(binding.gamePodInfoButton) {
            // Reset before the new listener is attached, because holders are recycled. If the
            // toggle was checked, the previous listener fires with false and dismisses the popup.
            isChecked = false
            contentDescription = gameDictionary.gameName
            setOnCheckedChangeListener { button, isChecked ->
                handleCheckedChange(this@GamePodViewHolder, gameDictionary, button, isChecked)
            }
        }
    }

    private fun updateGamePodElementLayoutParams() {
        val screenWidth = AppDepComponent.componentDep.resources.displayMetrics.widthPixels
        val layoutParams = binding.gamePodElement.layoutParams as RecyclerView.LayoutParams
        // Example: a 1080 px wide screen with 3 items per row gives 360 px. Integer division drops
        // any remainder, so 1081 px also gives 360.
        layoutParams.width = screenWidth / AppDepComponent.componentDep.resources.getInteger(IntegerIds.casino_search_results_items_per_row)
        layoutParams.height =
            AppDepComponent.componentDep.resources.getDimensionPixelSize(DimenIds.casino_search_game_pod_height)
        // Reassigning the params applies them and requests a new layout.
        binding.gamePodElement.layoutParams = layoutParams
    }
}
