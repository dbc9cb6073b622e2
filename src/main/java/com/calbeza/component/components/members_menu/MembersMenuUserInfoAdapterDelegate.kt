/*
 * Draws the balance header at the top of the members menu. isForViewType claims only the members
 * link carrying USER_INFO_URL, the same marker generateMenuLink builds. onBindViewHolder ignores
 * the items, the listener and the bundle, and lets the inner holder read the balance from the
 * app-wide user constants on every bind. The refresh button asks the members menu provider for
 * fresh data and redraws. The deposit button posts a MembersMenuEventSender event instead of going
 * through the click listener.
 */
package com.calbeza.component.components.members_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MembersMenuUserInfoBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.stepup_verification.StepUpVerificationViewModel
import com.calbeza.component.enums.LinkType
import com.calbeza.component.feeds.MenuLink
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The header of the members menu: the user's balance (total, formatted in the user's currency),
 * the refresh button and the deposit button. Its item is a members link whose URL is USER_INFO_URL.
 */
class MembersMenuUserInfoAdapterDelegate(
    private val stepUpVerificationViewModel: StepUpVerificationViewModel? = null
) : AdapterDelegate<List<AdapterItem>>() {

    companion object {
        const val USER_INFO_URL = "userinfo"

        /**
         * This returns a new link on each call. It is recognised later by its type and URL, not by
         * identity.
         */
        fun generateMenuLink(): MenuLink {
            val userInfoLink = MenuLink()
            userInfoLink.type = LinkType.LINK_TYPE_MEMBERS
            userInfoLink.url = USER_INFO_URL
            return userInfoLink
        }
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        val item = items[position]
        return item is MenuLink && item.type == LinkType.LINK_TYPE_MEMBERS && item.url == USER_INFO_URL
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MembersUserInfoViewHolder(MembersMenuUserInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        listener: OnItemClickListener<AdapterItem>?,
        bundle: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as MembersUserInfoViewHolder).bind()
    }

    inner class MembersUserInfoViewHolder(val binding: MembersMenuUserInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind sets the listeners again, so a recycled holder never keeps listeners from an
         * earlier item.
         */
        fun bind() {
            updateBalance()
            // Refresh asks for the user's data again; the menu updates when it comes back.
            binding.membersMenuHeaderRow.imageButtonRefreshBalance.setOnClickListener {
                AppDepComponent.componentDep.membersMenuProvider?.fetchData()
                // The redraw right after fetchData shows whatever total the user constants hold at
                // that moment. That may still be the old amount until the new data arrives.
                updateBalance()
            }
            binding.membersMenuHeaderRow.buttonDeposit.setOnClickListener {
                // Building the sender is enough, because its init posts the event, so the instance
                // is not kept.
                MembersMenuEventSender(UIEventMessageType.MEMBERS_SHOW_DEPOSIT)
            }
        }

        internal fun updateBalance() {
            val totalBalance = AppDepComponent.componentDep.getUserConstantsInterface()?.totalBalance
            // If the currency formatter provider is missing, formattedBalance is null. Both fields
            // are then set to an empty string rather than keeping an earlier amount.
            val formattedBalance = AppDepComponent.componentDep.getCurrencyFormatterProvider()?.getFormattedAmount(totalBalance)
            binding.membersMenuHeaderRow.textViewBalance.text = formattedBalance ?: ""
            // The header row and the balances section always show the same formatted string.
            binding.membersMenuBalancesSection.textViewTotalBalance.text = formattedBalance ?: ""
        }
    }
}
