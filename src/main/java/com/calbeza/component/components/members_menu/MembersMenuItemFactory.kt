/*
 * Recognises and draws the log out row of the members menu list. generateMenuLink builds the
 * marker link, and isForViewType picks out a link by the same type and URL, so other members links
 * go to other delegates. Binding only wires the row's tap, which hands the item to the menu's
 * click listener.
 */
package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuLogoutItemBinding
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.enums.LinkType
import com.calbeza.component.feeds.MenuLink

/**
 * The log out item at the end of the account tab: a members link whose URL is LOGOUT_URL, which
 * handleLink turns into the logout (after the withholding-tax check where the market has one).
 */
class MembersMenuItemFactory : AdapterDelegate<List<AdapterItem>>() {

    companion object {
        const val LOGOUT_URL = "logout"

        /**
         * Each call returns a new MenuLink. Matching compares type and URL, not identity, so any
         * link carrying these two values is drawn as the logout row.
         */
        fun generateMenuLink(): MenuLink {
            val logoutLink = MenuLink()
            logoutLink.type = LinkType.LINK_TYPE_MEMBERS
            logoutLink.url = LOGOUT_URL
            return logoutLink
        }
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        val item = items[position]
        // A members link with any other URL returns false here, and so does a non-members link
        // whose URL happens to be LOGOUT_URL.
        return item is MenuLink && item.type == LinkType.LINK_TYPE_MEMBERS && item.url == LOGOUT_URL
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LogoutViewHolder(MembersMenuLogoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val item = items[position]
        (holder as LogoutViewHolder).binding.membersMenuLogoutLayout.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound. No bundle is
            // sent, unlike the list and grid rows, which pass the view id.
            listener?.onItemClick(item, holder.bindingAdapterPosition, null)
        }
    }

    class LogoutViewHolder(val binding: MembersMenuLogoutItemBinding) : RecyclerView.ViewHolder(binding.root)
}
