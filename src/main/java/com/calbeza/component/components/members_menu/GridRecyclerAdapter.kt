package com.calbeza.component.components.members_menu

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ActiveOffersAdapterDelegate
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ClaimedFreeSpinsAdapterDelegate
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.CompletedFreeSpinsAdapterDelegate
import com.calbeza.component.components.stepup_verification.StepUpVerificationViewModel

/**
 * The list adapter of the members menu: the items come from the data source (read on each use)
 * and are shown by the delegates registered by MembersMenuViewType. Without a step-up view model
 * the adapter starts with no delegates (nested lists register their own); with one it shows the
 * whole menu: user info and balances, tabs, account links, log out, regulatory links and offers.
 */
class GridRecyclerAdapter @JvmOverloads constructor(
    private val dataSource: MembersMenuDataSource,
    private val listener: OnItemClickListener<AdapterItem>?,
    stepUpVerificationViewModel: StepUpVerificationViewModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val delegatesManager = DelegatesManager()

    init {
        if (stepUpVerificationViewModel != null) {
            delegatesManager
                .addDelegate(MembersMenuViewType.VIEW_TYPE_USER_INFO, MembersMenuUserInfoAdapterDelegate(stepUpVerificationViewModel))
                .addDelegate(MembersMenuViewType.VIEW_TYPE_TABS, MembersMenuTabsAdapterDelegate())
                .addDelegate(MembersMenuViewType.VIEW_TYPE_ACCOUNT_GRID, MembersMenuAccountGridAdapterDelegate())
                .addDelegate(MembersMenuViewType.VIEW_TYPE_LOGOUT, MembersMenuItemFactory())
                .addDelegate(MembersMenuViewType.VIEW_TYPE_REGULATORY_LINKS, MembersMenuRegulatoryLinksAdapterDelegate())
                .addDelegate(MembersMenuViewType.VIEW_TYPE_MY_OFFERS_UNCLAIMED, ActiveOffersAdapterDelegate())
                .addDelegate(MembersMenuViewType.VIEW_TYPE_MY_OFFERS_CLAIMED, ClaimedFreeSpinsAdapterDelegate())
                .addDelegate(MembersMenuViewType.VIEW_TYPE_MY_OFFERS_COMPLETED, CompletedFreeSpinsAdapterDelegate())
        }
    }

    private val items: List<AdapterItem>
        get() = dataSource.getDataSet<AdapterItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.getDelegateForViewType(viewType).onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The delegates read the offers count from the parameters (MembersMenuTabsAdapterDelegate).
        val parameters = MembersMenuTabsAdapterDelegate.createMetaDataBundle(
            dataSource.parameters ?: android.os.Bundle(), dataSource.myOffersAvailableCount)
        delegatesManager.getDelegateForViewType(holder.itemViewType)
            .onBindViewHolder(items, listener, parameters, dataSource, position, holder, payloads)
    }

    /**
     * Rebinds the item shown by the delegate of the view type (for one, the messages link of the
     * account grid when the unread count changes); childIndex is the index of the changed entry
     * within it.
     */
    fun notifyChild(viewType: Int, childIndex: Int) {
        val list = items
        for (position in list.indices) {
            if (getItemViewType(position) == viewType) {
                notifyItemChanged(position, childIndex)
            }
        }
    }

    /**
     * The delegates of the members menu by view type. The first delegate (in view type order)
     * that takes a position shows it.
     */
    class DelegatesManager {

        private val delegates = SparseArrayCompat<AdapterDelegate<List<AdapterItem>>>()

        fun addDelegate(viewType: MembersMenuViewType, delegate: AdapterDelegate<List<AdapterItem>>): DelegatesManager {
            delegates.put(viewType.value, delegate)
            return this
        }

        fun getDelegateForViewType(viewType: Int): AdapterDelegate<List<AdapterItem>> =
            delegates.get(viewType) ?: throw IllegalStateException("No delegate for view type $viewType")

        fun getItemViewType(items: List<AdapterItem>, position: Int): Int {
            for (i in 0 until delegates.size()) {
                if (delegates.valueAt(i).isForViewType(items, position)) {
                    return delegates.keyAt(i)
                }
            }
            throw IllegalStateException("No delegate takes the item at position $position")
        }
    }
}
