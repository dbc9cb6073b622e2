/*
 * Shows the prize drops banner inside a Compose view and takes status and shoveler updates from
 * the provider. The adapter calls onAttached and onDetached, which register this holder with the
 * provider and remove it again; if the provider is null, nothing happens. A status update replaces
 * the stored item and rebinds. A shoveler update only edits fields on the stored item. Both then
 * post PRIZE_DROP_DATA_UPDATED.
 */
package com.calbeza.component.components.prize_drops.banner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.prize_drops.TeltaRaShovelerListener
import com.calbeza.component.components.prize_drops.TeltaRaStatusListener
import com.calbeza.component.components.prize_drops.PrizeDropsProvider
import com.calbeza.component.components.prize_drops.views.TeltaRaBannerContainer
import com.calbeza.component.components.prize_drops.views.PrizeDropsViewModel
import com.calbeza.component.uiEvents.UIEventMessageType
import app.ui.binding.TeltaRaBannerBinding
import events.PrizeDropStatusEvent
import app.teltara.model.TeltaRaShovelerResponse
import app.teltara.model.PrizeDropsBannerDisplayableItem

class PrizeDropsBannerViewHolder(
    val binding: TeltaRaBannerBinding
) : RecyclerView.ViewHolder(binding.root),
    TeltaRaStatusListener,
    TeltaRaShovelerListener {

    /**
     * Starts as a default item; onTeltaRaStatusUpdated replaces it whole, and
     * onTeltaRaShovelerUpdated edits whichever item is current.
     */
    private var displayableItem by mutableStateOf(PrizeDropsBannerDisplayableItem())

    fun bind(prizeDropsBannerDisplayableItem: PrizeDropsBannerDisplayableItem) {
        // setContent replaces any earlier composition. The content reads the parameter rather than
        // displayableItem, so it shows whichever item was last passed to bind.
        binding.composeView.setContent {
            // When itemVisible is false the composition is empty, and the banner draws nothing.
            if (prizeDropsBannerDisplayableItem.itemVisible) {
                TeltaRaBannerContainer(
                    bannerDisplayableItem = prizeDropsBannerDisplayableItem,
                    prizeDropsViewModel = this.teltaRaProvider?.prizeDropsViewModel
                        ?: PrizeDropsViewModel()
                )
            }
        }
    }

    /**
     * Edits the current item in place and, unlike onTeltaRaStatusUpdated, does not call bind.
     */
    override fun onTeltaRaShovelerUpdated(
        response: TeltaRaShovelerResponse
    ) {
        // These are edits to fields of the current item; before any status update, that item is
        // the default one.
        displayableItem.expiresIn = response.endDate
        displayableItem.amount = response.totalPrizeRemaining
        PrizeDropStatusEvent.invoke(UIEventMessageType.PRIZE_DROP_DATA_UPDATED)
    }

    override fun onTeltaRaStatusUpdated(response: PrizeDropsBannerDisplayableItem) {
        // Assigning the mutableStateOf-backed property replaces the item as a whole before it is
        // rebound.
        displayableItem = response
        bind(displayableItem)
        PrizeDropStatusEvent.invoke(UIEventMessageType.PRIZE_DROP_DATA_UPDATED)
    }

    /**
     * The getter re-reads AppDepComponent on every access, so attach and detach each use whichever
     * provider is current at that moment.
     */
    internal val teltaRaProvider: PrizeDropsProvider?
        get() = AppDepComponent.componentDep.teltaRaProvider

    /**
     * Returns the provider's result, or null when there is no provider.
     */
    internal fun onAttached() = teltaRaProvider?.onAttached(this)

    internal fun onDetached() = teltaRaProvider?.onDetached(this)
}
