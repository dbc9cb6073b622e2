package com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.MyOffersUnclaimedBinding
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabBundle
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState

/**
 * The My Offers card of an offer the user can still claim: its title, description and terms, and
 * the claim button, which sends the claim through the menu's click listener.
 */
class ActiveOffersAdapterDelegate : FreeSpinsAdapterDelegate() {

    override val promotionState: Int = MyOffersTabPromotionState.UNCLAIMED.state

    override fun getFreeSpinsViewHolderInstance(binding: ViewBinding): FreeSpinsViewHolder2 =
        ActiveOfferViewHolder(binding as MyOffersUnclaimedBinding)

    override fun injectLayout(parent: ViewGroup): ViewBinding =
        MyOffersUnclaimedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    inner class ActiveOfferViewHolder(override val binding: MyOffersUnclaimedBinding) : FreeSpinsViewHolder2(binding) {

        override fun bind() {
            setTextViewTitle(binding.textViewTitle)
            setTextViewTCLink(binding.textViewTCLink)

            super.bind()

            binding.textViewDesc.text = getDictionary().notClaimedDescription
            binding.textViewTCSummary.text = getDictionary().tcsSummary
            binding.buttonAccept.text = getDictionary().claimButtonText
            binding.buttonAccept.setOnClickListener { onOfferClick(it) }
        }

        /**
         * Claim: the offer goes to the members menu's listener with the claim action.
         */
        fun onOfferClick(view: View) {
            myOffersClickListener?.onItemClicked(
                MyOffersTabBundle.getActionBundle(getDictionary(), MyOffersTabBundle.ACTION_CLAIM)
            )
        }
    }
}
