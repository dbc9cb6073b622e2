/*
 * Builds the sort menu's rows from a fixed option list and reuses the parcelled selected item so
 * that its direction is kept. It removes itself when a home page update asks it to. Bus events are
 * only queued on arrival. uiReadyToBeUpdated later drains the queue, checks each event for the
 * hide command, and passes every event on to the base handler.
 */
package com.calbeza.component.components.casino.prefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.SortLayoutBinding
import com.calbeza.component.R
import com.calbeza.component.ViewIds
import com.calbeza.component.components.casino.homepage.CasinoHomePageEventMessage
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * The sort menu of the casino home page, dropped under the preferences bar: one row per sort
 * option (SortOptionAdapter); the selected one (the arguments' item) keeps its direction. It goes
 * when the home page asks (HIDE_DISPLAY_SORT_MENU), which picking an option does.
 */
class CasinoSortFragment : BaseBindingFragment<SortLayoutBinding>(), UiEventReceiver {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): SortLayoutBinding =
        SortLayoutBinding.inflate(inflater, container, false)

    /**
     * Tagged with the class name, which the presentation layer looks for to toggle the menu.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // add, not replace, so anything already in the sort menu container stays.
        return ft.add(ViewIds.navBarSortMenuContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the menu opens with no arguments or with no item under the key; then every row
        // is built fresh and none carries a direction.
        val selected = arguments?.getParcelable<CasinoSortListItem>(CasinoSortListItem.SORT_LIST_ITEM_KEY)
        // Rows match on identifier only: if the selected item is AZ with direction DESC, the AZ
        // row is that same object and keeps DESC, while the other four rows are new items with a
        // null direction.
        val items = ArrayList<CasinoSortListItem?>(
            OPTIONS.map { (text, identifier) ->
                if (selected?.identifier == identifier) selected else CasinoSortListItem(text, identifier)
            }
        )
        binding.sortOptionsList.adapter = SortOptionAdapter(requireContext(), items)
    }

    @Subscribe
    fun onEventMessage(event: CasinoHomePageEventMessage<*>) {
        // Only queues the event; it is acted on when uiReadyToBeUpdated drains the queue.
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val event = uiEvent
            // The cast runs only for CASINO_HOME_PAGE_UPDATE events; a null command compares
            // unequal, so the menu stays.
            if (event.uiEventType == UIEventMessageType.CASINO_HOME_PAGE_UPDATE &&
                (event as CasinoHomePageEventMessage<*>).command?.event == CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU
            ) {
                // commitAllowingStateLoss lets the removal go through even after the state was
                // saved, where commit would throw; the loop still drains the remaining events.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    companion object {
        val TAG: String = CasinoSortFragment::class.java.canonicalName ?: ""

        /**
         * Row order of the menu; each pair is a label resource and the identifier that
         * onViewCreated matches against the selected item.
         */
        private val OPTIONS = listOf(
            R.string.sort_by_default_option to SortListIdentifier.Default,
            R.string.sort_by_recommended_option to SortListIdentifier.Recommended,
            R.string.sort_by_az_option to SortListIdentifier.AZ,
            R.string.sort_by_new_option to SortListIdentifier.New,
            R.string.sort_by_recent_option to SortListIdentifier.Recent
        )
    }
}
