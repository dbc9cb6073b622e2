package com.calbeza.component.components.incentive_banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IncentiveViewholderBinding
import calltoaction.CallToActionListener
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.incentive_banner.prize_matcher.IncentiveBannerViewModel
import com.calbeza.component.components.incentive_banner.prize_matcher.IncentivePrizeMatcherContainer

/**
 * The incentive banner row of the featured page: the prize matcher banner over the row's state
 * (its view model), whose play button plays the incentive game.
 */
class IncentiveViewHolder(val binding: IncentiveViewholderBinding) : RecyclerView.ViewHolder(binding.root) {

    private val viewModel = IncentiveBannerViewModel()

    init {
        binding.incentivePrizeMatcheBanner.setContent {
            IncentivePrizeMatcherContainer(viewModel) { onIncentiveClick(binding.incentivePrizeMatcheBanner, viewModel.uiState.value.gameToken ?: "") }
        }
    }

    fun bind(item: IncentiveDisplayableItem) {
        viewModel.updateUiState(item)
    }

    /**
     * The featured page's delegate for the incentive banner row.
     */
    class Delegate : AdapterDelegate<List<AdapterItem>>() {
        override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is IncentiveDisplayableItem

        override fun onBindViewHolder(
            items: List<AdapterItem>, onItemClickListener: OnItemClickListener<AdapterItem>?, state: Bundle?,
            adapterInterface: AdapterInterface?, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>
        ) {
            (holder as IncentiveViewHolder).bind(items[position] as IncentiveDisplayableItem)
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            IncentiveViewHolder(IncentiveViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        /**
         * Play: the incentive game goes to the call-to-action handler, which launches an incentive
         * game straight away.
         */
        @JvmStatic
        fun onIncentiveClick(view: View, gameToken: String) {
            (AppDepComponent.componentDep.orchestratorInterface.ctaProvider as? CallToActionListener)?.openGameInfo(gameToken, null, null)
        }
    }
}
