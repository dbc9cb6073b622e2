/*
 * Each bind builds a new nested GridRecyclerAdapter over the bound item's links, with
 * MembersMenuGridDelegate as its only delegate. The adapter is set on a three-column grid that
 * leaves scrolling to the outer menu list.
 */
package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuAccountGridBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.members_menu.grid_delegates.MembersMenuGridDelegate
import com.calbeza.component.feeds.MenuLinksGroupDictionary

/**
 * The account links of the members menu (a MenuLinksGroupDictionary of type 0) as a grid of
 * cells; the messages link shows the unread count.
 */
class MembersMenuAccountGridAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {

    companion object {
        private const val SPAN_COUNT = 3
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        val item = items[position]
        // Only type 0 link groups are account links; other groups are left to other delegates.
        return item is MenuLinksGroupDictionary && item.type == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AccountGridViewHolder(MembersMenuAccountGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // Payloads are not read, so a notifyChild rebind rebuilds the whole grid with a fresh
        // adapter.
        val menuLinks = (items[position] as MenuLinksGroupDictionary).menuLinks
        val gridAdapter = GridRecyclerAdapter(object : MembersMenuDataSource {
            // Read on each use of the nested adapter, with null links skipped.
            override fun <T> getDataSet(): List<AdapterItem> =
                ArrayList<AdapterItem>().also { list -> menuLinks?.forEach { link -> link?.let(list::add) } }

            override fun getUnreadMessageCount(): Int =
                AppDepComponent.componentDep.membersMenuProvider?.unreadMessagesCount ?: 0

            override fun getMyOffersAvailableCount(): Int = 0

            // The grid gets empty parameters and no offers count.
            override fun getParameters(): Bundle = Bundle()
        }, listener)
        // Built without a step-up view model, the nested adapter has no delegates until this one
        // is added; a link it does not take makes getItemViewType throw.
        gridAdapter.delegatesManager.addDelegate(MembersMenuViewType.VIEW_TYPE_ACCOUNT_GRID, MembersMenuGridDelegate())

        (holder as AccountGridViewHolder).binding.membersMenuAccountGridRecyclerView.apply {
            layoutManager = object : GridLayoutManager(context, SPAN_COUNT) {
                // The outer menu list does the scrolling.
                override fun canScrollVertically(): Boolean = false
            }
            adapter = gridAdapter
        }
    }

    class AccountGridViewHolder(val binding: MembersMenuAccountGridBinding) : RecyclerView.ViewHolder(binding.root)
}
