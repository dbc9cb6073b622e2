/*
 * Draws each regulatory link as a cell that shows only an icon. isForViewType accepts any
 * MenuLink, so which rows this delegate draws depends on the adapter it is registered in. Binding
 * sets the title as the content description, loads the icon through the shared image provider, and
 * sends taps to the listener with the tapped view's id.
 */
package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuRegulatoryLinksItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.feeds.MenuLink

/**
 * One regulatory link of the members menu: its icon, loaded from the link's image path; a tap
 * goes to the menu's click listener with the view's id.
 */
class RegulatoryLinksCellDelegate : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Every MenuLink matches, whatever its type or URL. Nothing here tells regulatory links apart
     * from other links.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is MenuLink

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CellViewHolder(MembersMenuRegulatoryLinksItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast holds only because isForViewType accepted this position as a MenuLink.
        val link = items[position] as MenuLink
        val binding = (holder as CellViewHolder).binding
        // The cell shows no text, so the title goes into the content description, where
        // accessibility services can read it.
        binding.membersMenuRegulatoryLinkCellLayout.contentDescription = link.title
        // Without an image path no load is started, and the icon view is left as it is.
        link.imagePath?.let { path ->
            AppDepComponent.componentDep.imageProviderInterface?.loadImage(path, binding.membersMenuRegulatoryLinkCellIcon, null)
        }
        // The listener is set on the cell layout, so view.id is that layout's id. The position is
        // read at tap time.
        binding.membersMenuRegulatoryLinkCellLayout.setOnClickListener { view: View ->
            listener?.onItemClick(link, holder.bindingAdapterPosition, Bundle().apply { putInt("BUNDLE_KEY_VIEW_ID", view.id) })
        }
    }

    class CellViewHolder(val binding: MembersMenuRegulatoryLinksItemBinding) : RecyclerView.ViewHolder(binding.root)
}
