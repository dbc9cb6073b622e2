/*
 * Shows footer rows in the adapter framework: it claims positions holding a FooterItem, inflates
 * the footer container, and binds each item's footer and help links to its holder's FooterView.
 */
package footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FooterContainerBinding
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.footer.FooterView

/**
 * Draws a FooterItem.
 */
class FooterDelegate : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is FooterItem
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
        // The casts need this delegate to be chosen only where isForViewType accepted the item;
        // payloads go unused, so each bind passes the full footer.
        val item = items[position] as FooterItem
        (holder as FooterViewHolder).footerView.bind(item.nativeFooter, item.helpLinks)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FooterViewHolder(FooterContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class FooterViewHolder(binding: FooterContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Made once per holder, so a recycled holder keeps its FooterView and only binds again.
         */
        val footerView = FooterView(binding)
    }
}
