/*
 * Renders a group of menu links as a nested vertical list inside the outer members menu list.
 * isForViewType claims only MenuLinksGroupDictionary items with type 2. onCreateViewHolder
 * inflates the row. Each onBindViewHolder builds a new GridRecyclerAdapter whose data source
 * copies that group's links, registers the regulatory link cell delegate on it, and passes it to
 * the holder. The holder attaches that adapter with a layout manager that never scrolls
 * vertically.
 */
package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.feeds.MenuLinksGroupDictionary
import app.ui.binding.MembersMenuRegulatoryLinksBinding

class MembersMenuRegulatoryLinksAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Looked up again on every access, so the current provider is always used; with no provider,
     * the unread count falls back to 0.
     */
    private val provider: MembersMenuProvider?
        get() = AppDepComponent.componentDep.getMembersMenuProvider()

    override fun isForViewType(
        items: List<AdapterItem>,
        position: Int
    ): Boolean {
        val item = items[position]
        // Groups with any other type are left for other delegates to claim.
        return item is MenuLinksGroupDictionary && item.type == 2
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        filteredData: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as MembersMenuRegulatoryLinksViewHolder
        // Both casts rely on isForViewType having matched this position; any other item here would
        // throw ClassCastException.
        val groupLinks = items[position] as MenuLinksGroupDictionary
        val menuLinks = groupLinks.menuLinks

        // A new adapter is built on every bind, so a recycled holder keeps nothing from the group
        // it showed before.
        val menuMenuAdapter = GridRecyclerAdapter(object : MembersMenuDataSource {
            override fun <T> getDataSet(): List<AdapterItem> {
                // Builds a new list on each call; a null menuLinks gives an empty list, and the
                // nested list then shows no rows.
                return ArrayList<AdapterItem>().also { list ->
                    menuLinks?.forEach(list::add)
                }
            }

            override fun getUnreadMessageCount(): Int =
                provider?.unreadMessagesCount ?: 0

            override fun getMyOffersAvailableCount(): Int =
                0

            override fun getParameters(): Bundle =
                Bundle()
        }, listener)

        // Registers the cell delegate under VIEW_TYPE_REGULATORY_LINKS_CELL; without it the nested
        // adapter has no delegate for these cells.
        menuMenuAdapter.delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_REGULATORY_LINKS_CELL,
            RegulatoryLinksCellDelegate()
        )

        menuMenuAdapter.notifyDataSetChanged()
        viewHolder.bind(menuMenuAdapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MembersMenuRegulatoryLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MembersMenuRegulatoryLinksViewHolder(binding)
    }

    inner class MembersMenuRegulatoryLinksViewHolder(val binding: MembersMenuRegulatoryLinksBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaces both the adapter and the layout manager on every bind rather than reusing the
         * old ones.
         */
        fun bind(gridRecyclerAdapter: GridRecyclerAdapter) {
            binding.membersMenuRegulatoryLinksRecyclerView.apply {
                adapter = gridRecyclerAdapter
                val context = itemView.context
                // Nested list inside the members menu; the outer list does the scrolling.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
            }
        }
    }
}
