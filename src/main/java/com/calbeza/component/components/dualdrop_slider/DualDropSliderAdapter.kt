/*
 * Binds dual-drop rows through the adapter-delegate framework and makes each view holder the
 * provider's jackpots listener. Binding just asks the holder to redraw. Attaching the view
 * registers the holder with the provider and detaching it unregisters it, so only rows on screen
 * get feed updates. Every access goes through the companion lookup, whose as? cast turns a missing
 * provider, or one of another type, into null; then nothing is registered or drawn.
 */
package com.calbeza.component.components.dualdrop_slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualdropJackpotBinding
import app.ui.binding.JackpotSliderBinding
import app.ui.binding.JackpotTicketsBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import dualdrop.DualDropProviderInterface

/**
 * Draws the featured page's dual-drop rows (DualDropCategory): the community and weekly jackpot
 * clubs of the dual-drop provider (amount, tickets, draw date) and the total paid out, drawn again
 * on each message of its feed while the row is on screen.
 */
class DualDropSliderAdapter : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Only the item's type is checked. The DualDropCategory's own data is never read here, because
     * all the figures come from the provider.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is DualDropCategory

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DualDropViewHolder(JackpotSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Binding reuses the listener callback, so a newly bound or recycled holder shows the
     * provider's current figures at once instead of waiting for the next feed message.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as DualDropViewHolder).onJackpotsUpdated()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // This pairs with the removal in onViewDetachedFromWindow, so a holder that leaves the
        // screen stops receiving updates.
        provider()?.addOnJackpotsChangedListener(holder as DualDropViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        provider()?.removeJackpotsChangedListener(holder as DualDropViewHolder)
    }

    class DualDropViewHolder(private val binding: JackpotSliderBinding) :
        RecyclerView.ViewHolder(binding.root), DualDropProviderInterface.JackpotsChangedListener {

        /** The feed's messages come on the socket's thread: the row is drawn on the main thread. */
        override fun onJackpotsUpdated() {
            itemView.post {
                // The provider is looked up again when the posted block runs. If it is null by
                // then, the row keeps its previous texts.
                val provider = provider() ?: return@post
                val resources = itemView.resources
                binding.dualDropJackpotClub.textViewDualDropHeader.text =
                    resources.getString(R.string.dual_drop_paid_out, provider.formatAmount(provider.totalAmountPaidOut()))
                club(binding.communityJackpotPod, binding.communityJackpotTicketsPod, resources.getString(R.string.dual_drop_community),
                    provider.formatAmount(provider.communityJackpotAmount), provider.communityTickets, provider.communityDrawDate)
                club(binding.weeklyJackpotPod, binding.weeklyJackpotTicketsPod, resources.getString(R.string.dual_drop_weekly),
                    provider.formatAmount(provider.weeklyJackpotAmount), provider.weeklyTickets, provider.weeklyDrawDate)
            }
        }

        private fun club(pod: DualdropJackpotBinding, tickets: JackpotTicketsBinding, title: String, amount: String, count: Int, drawDate: String?) {
            pod.textViewJackpotTitle.text = title
            pod.textViewJackpotValue.text = amount
            // count picks the plural form and is also the format argument. In English, 1 picks the
            // singular text and 3 the plural text filled with 3.
            tickets.textViewJackpotTickets.text = itemView.resources.getQuantityString(R.plurals.dual_drop_tickets, count, count)
            tickets.textViewJackpotTimestamp.text = drawDate
        }
    }

    companion object {
        private fun provider() = AppDepComponent.componentDep.orchestratorInterface.dualDropProviderInterface as? DualDropProviderInterface
    }
}
