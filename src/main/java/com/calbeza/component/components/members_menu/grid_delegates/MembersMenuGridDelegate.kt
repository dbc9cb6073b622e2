package com.calbeza.component.components.members_menu.grid_delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuGridItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.members_menu.MembersMenuDataSource
import com.calbeza.component.feeds.MenuLink

/**
 * One cell of the account grid: the link's icon and title. The link that has the MessageCount
 * feature shows the unread message count after its title. A tap goes to the menu's click listener
 * with the cell's view id.
 */
class MembersMenuGridDelegate : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is MenuLink

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GridItemViewHolder(MembersMenuGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val link = items[position] as MenuLink
        val binding = (holder as GridItemViewHolder).binding
        val unreadCount = (adapterInterface as? MembersMenuDataSource)?.unreadMessageCount ?: 0
        binding.membersMenuCellTitle.text =
            if (link.features?.contains("MessageCount") == true && unreadCount > 0) "${link.title} ($unreadCount)" else link.title
        link.imagePath?.let { path ->
            AppDepComponent.componentDep.imageProviderInterface?.loadImage(path, binding.membersMenuCellIcon, null)
        }
        binding.membersMenuDynamicCellLayout.setOnClickListener { view: View ->
            GridItemViewHolder.handleClick(holder, listener, link, holder.bindingAdapterPosition, view)
        }
    }

    class GridItemViewHolder(val binding: MembersMenuGridItemBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * A tap on the cell: the link goes to the menu's click listener with the tapped view's id.
             */
            @JvmStatic
            fun handleClick(holder: GridItemViewHolder, listener: OnItemClickListener<AdapterItem>?, item: AdapterItem, position: Int, view: View) {
                listener?.onItemClick(item, position, Bundle().apply { putInt("BUNDLE_KEY_VIEW_ID", view.id) })
            }
        }
    }
}
