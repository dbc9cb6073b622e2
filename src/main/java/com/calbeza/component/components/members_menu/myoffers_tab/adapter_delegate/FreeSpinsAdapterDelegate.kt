package com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabEventSender
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabOffer
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A My Offers card for the offers in one promotion state. Subclasses give the state, the layout
 * and the view holder; the base binds the title and the terms link, and passes the card's actions
 * (cancel, claim) to the menu's click listener with the offer and the action in a Bundle.
 */
abstract class FreeSpinsAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {

    abstract val promotionState: Int

    abstract fun getFreeSpinsViewHolderInstance(binding: ViewBinding): FreeSpinsViewHolder2

    abstract fun injectLayout(parent: ViewGroup): ViewBinding

    /**
     * Told of an action on the card's offer.
     */
    fun interface MyOffersClickListener {
        fun onItemClicked(bundle: Bundle)
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        val item = items[position]
        return item is MyOffersTabOffer && item.promotionState == promotionState
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        getFreeSpinsViewHolderInstance(injectLayout(parent))

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val offer = items[position] as MyOffersTabOffer
        (holder as FreeSpinsViewHolder2).apply {
            dictionary = offer
            myOffersClickListener = MyOffersClickListener { bundle ->
                onItemClickListener?.onItemClick(offer, bindingAdapterPosition, bundle)
            }
            bind()
        }
    }

    open inner class FreeSpinsViewHolder2(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        internal var dictionary: MyOffersTabOffer? = null
        var myOffersClickListener: MyOffersClickListener? = null
        private var textViewTitle: TextView? = null
        private var textViewTCLink: TextView? = null

        fun getDictionary(): MyOffersTabOffer = dictionary!!

        fun setTextViewTitle(textView: TextView) {
            textViewTitle = textView
        }

        fun setTextViewTCLink(textView: TextView) {
            textViewTCLink = textView
        }

        /**
         * Binds the title and the terms link; a tap on the link opens the offer's terms page.
         */
        open fun bind() {
            textViewTitle?.text = getDictionary().title
            textViewTCLink?.apply {
                text = getDictionary().tcsLinkText
                visibility = if (getDictionary().tcsLinkDestination == null) View.GONE else View.VISIBLE
                setOnClickListener {
                    getDictionary().tcsLinkDestination?.let { url ->
                        MyOffersTabEventSender(UIEventMessageType.MYOFFERS_TAB_FREESPINS_ADAPTER_TEXTVIEW_ALLCLICKED, payload = url)
                    }
                }
            }
        }
    }
}
