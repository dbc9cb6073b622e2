/*
 * Binds the "completed" free-spins offer card. The delegate inflates the completed layout and
 * wraps it in CompletedViewHolder, whose bind() hands the title and T&C link views to the base
 * holder and runs super.bind(). It then fills the completed description and text and adjusts the
 * T&C link visibility.
 */
package com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState
import app.ui.binding.MyOffersTabCompletedBinding
import androidx.viewbinding.ViewBinding

class CompletedFreeSpinsAdapterDelegate: FreeSpinsAdapterDelegate() {

    override val promotionState: Int = MyOffersTabPromotionState.COMPLETED.state

    override fun getFreeSpinsViewHolderInstance(binding: ViewBinding): FreeSpinsViewHolder2
    {
        // The cast assumes the binding came from injectLayout(). Any other type throws
        // ClassCastException.
        return CompletedViewHolder(binding as MyOffersTabCompletedBinding)
    }


    inner class CompletedViewHolder(override val binding: MyOffersTabCompletedBinding)
        : FreeSpinsViewHolder2(binding)
    {
        override fun bind()
        {
            setTextViewTitle(binding.textViewTitle)
            setTextViewTCLink(binding.textViewTCLink)

            super.bind()

            binding.textViewDesc.text = getDictionary().offerCompletedDescription
            binding.textViewOC.text = getDictionary().offerCompletedText

            adjustTCLink()
        }

        private fun adjustTCLink()
        {
            val str = getDictionary().tcsLinkText
            // A null tcsLinkText leaves the link's visibility unchanged, an empty one hides the
            // link, and any other text shows it.
            if (str != null) {
                binding.textViewTCLink.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun injectLayout(parent: ViewGroup): ViewBinding
    {
        val inflater = LayoutInflater.from(parent.context)
        return MyOffersTabCompletedBinding.inflate(inflater, parent, false)
    }

}
