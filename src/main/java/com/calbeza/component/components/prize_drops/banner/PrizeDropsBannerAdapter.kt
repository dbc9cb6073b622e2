/*
 * Supplies the banner row for any list position holding a PrizeDropsBannerDisplayableItem. It
 * inflates the banner layout, hands the item to PrizeDropsBannerViewHolder, and passes window
 * attach and detach on to that holder so it can register with, and leave, the provider. A private
 * Bundle is kept under a key made from the class name. onSaveInstanceState writes it, creating an
 * empty one if none exists yet, and onRestoreInstanceState replaces it with whatever the incoming
 * bundle holds under that key.
 */
package com.calbeza.component.components.prize_drops.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import app.ui.binding.TeltaRaBannerBinding
import app.teltara.model.PrizeDropsBannerDisplayableItem

class PrizeDropsBannerAdapter: AdapterDelegate<List<AdapterItem>>() {

    private var internalSavedInstanceState: Bundle? = null

    override fun isForViewType(
        items: List<AdapterItem>,
        position: Int
    ): Boolean {
        val item = items[position]
        // Only the item's type is checked, so every PrizeDropsBannerDisplayableItem is claimed
        // here whatever its contents.
        return (item is PrizeDropsBannerDisplayableItem)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        savedInstanceState: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // The cast holds because this delegate's holders all come from onCreateViewHolder; a
        // holder of any other type would throw ClassCastException.
        val viewHolder = holder as PrizeDropsBannerViewHolder

        // The payloads and savedInstanceState are ignored, so every bind, even a partial one,
        // rebuilds the banner's Compose content.
        viewHolder.bind(item as PrizeDropsBannerDisplayableItem)
    }

    /**
     * Creating the bundle lazily lets onSaveInstanceState always put a non-null bundle.
     */
    private fun getInternalSavedInstanceState() : Bundle {
        return internalSavedInstanceState
            ?: Bundle().also { internalSavedInstanceState = it }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the view itself.
        return PrizeDropsBannerViewHolder(
            TeltaRaBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // getBundle gives null when the key is absent, and a later save then writes a fresh empty
        // bundle.
        this.internalSavedInstanceState = savedInstanceState.getBundle(TAG)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(TAG, this.getInternalSavedInstanceState())
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as PrizeDropsBannerViewHolder).apply {
            // Attach and detach are paired so that only on-screen banners are registered with the
            // provider for updates.
            onAttached()
        }

        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as PrizeDropsBannerViewHolder).apply {
            onDetached()
        }
        super.onViewDetachedFromWindow(holder)
    }

    companion object {
        private val TAG = PrizeDropsBannerAdapter::class.java.canonicalName ?: ""
    }
}
