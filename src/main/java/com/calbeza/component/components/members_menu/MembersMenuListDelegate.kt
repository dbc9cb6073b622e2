package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuUserMessagesListItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.feeds.MenuLink

/**
 * One row of a members menu link list: the link's icon and title. The link that has the
 * MessageCount feature shows the unread message count in its counter. A tap goes to the menu's
 * click listener with the row's view id.
 */
class MembersMenuListDelegate : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is MenuLink

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ListItemViewHolder(MembersMenuUserMessagesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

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
        val binding = (holder as ListItemViewHolder).binding
        val unreadCount = (adapterInterface as? MembersMenuDataSource)?.unreadMessageCount ?: 0
        binding.membersMenuCellTitle.text = link.title
        val showCount = link.features?.contains("MessageCount") == true && unreadCount > 0
        binding.membersMenuMessagesCounter.text = unreadCount.toString()
        binding.membersMenuMessagesCounterContainer.visibility = if (showCount) View.VISIBLE else View.GONE
        binding.membersMenuMessagesCounter.visibility = if (showCount) View.VISIBLE else View.GONE
        link.imagePath?.let { path ->
            AppDepComponent.componentDep.imageProviderInterface?.loadImage(path, binding.membersMenuCellIcon, null)
        }
        binding.membersMenuDynamicCellLayout.setOnClickListener { view: View ->
            ListItemViewHolder.handleClick(holder, listener, link, holder.bindingAdapterPosition, view)
        }
    }

    class ListItemViewHolder(val binding: MembersMenuUserMessagesListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * A tap on the row: the link goes to the menu's click listener with the tapped view's id.
             */
            @JvmStatic
            fun handleClick(holder: ListItemViewHolder, listener: OnItemClickListener<AdapterItem>?, item: AdapterItem, position: Int, view: View) {
                listener?.onItemClick(item, position, Bundle().apply { putInt("BUNDLE_KEY_VIEW_ID", view.id) })
            }
        }
    }
}
