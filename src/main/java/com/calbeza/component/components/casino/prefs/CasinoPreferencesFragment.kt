/*
 * Shows the casino preferences bar with a sort button and a small/large games grid switch, added
 * into navBarUpperPreferencesContainer. Both controls start from state held by the casino home
 * page provider. The sort button asks presentationLayer to toggle the sort options, and the switch
 * logs an analytics event and builds a GamesViewTypeEvent. Sort changes posted as SortListEvent
 * arrive through the EventBus subscriber, are queued, and reach the button label only when
 * uiReadyToBeUpdated drains the queue.
 */
package com.calbeza.component.components.casino.prefs

import org.greenrobot.eventbus.Subscribe
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.CasinoPreferencesNavBarBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.analytics.AnalyticsTags.Events
import com.calbeza.component.components.casino.homepage.CasinoHomePageProviderInterface
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.DrawerInsetsConfig

internal class CasinoPreferencesFragment :
    BaseBindingFragment<CasinoPreferencesNavBarBinding>(), UiEventReceiver {

    override val defaultViewModelCreationExtras: CreationExtras get() =
        CreationExtras.Empty

    /**
     * Adds this fragment to navBarUpperPreferencesContainer, tagged with its canonical class name
     * so it can later be found by that tag.
     */
    override fun getShowFragmentTransaction(
        ft: FragmentTransaction
    ): FragmentTransaction =
        ft.add(
            R.id.navBarUpperPreferencesContainer,
            this,
            CasinoPreferencesFragment::class.java.canonicalName
        )

    override fun injectLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CasinoPreferencesNavBarBinding = CasinoPreferencesNavBarBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        if(AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            // Insets here apply to the fragment's whole root view, only when FullScreenApp is
            // enabled.
            ViewCompat.setOnApplyWindowInsetsListener(view, DrawerInsetsConfig(true, right = true))
        }

        initViews()
    }

    /**
     * Precondition: the orchestrator must already hold a home page provider, otherwise the !!
     * throws a NullPointerException.
     */
    private fun getCasinoHomePageProvider(): CasinoHomePageProviderInterface =
        AppDepComponent.componentDep.orchestratorInterface.casinoHomePageProvider!!

    private fun initViews() {
        binding.apply {
            sortButton.apply {
                // The label and the item a click passes both come from the home page provider.
                text = resources.getString(getCasinoHomePageProvider().selectedSortListItem.text)
                setOnClickListener {
                    // The selected item is read at click time, not at setup, so a later sort
                    // change is the one passed; nothing happens while presentationLayer is null.
                    presentationLayer?.toggleSortOptions(
                        getCasinoHomePageProvider().selectedSortListItem
                    )
                }
            }

            sizeSwitch.apply {
                // Checked means Small and unchecked means Large.
                isChecked = getCasinoHomePageProvider().selectedGamesViewType == GamesViewType.Small

                // The listener is registered after isChecked is set, so the initial state does not
                // log an event or emit a view type change.
                setOnCheckedChangeListener { _, isChecked ->
                    val gameViewType = if (isChecked) GamesViewType.Small else GamesViewType.Large

                    logSizeSwitchEvent(gameViewType.name)

                    // Analytics is logged before the view type event is built, for every toggle
                    // including a toggle back.
                    GamesViewTypeEvent(
                        UIEventMessageType.UPDATED_SELECTED_GAMES_VIEW_TYPE,
                        gameViewType
                    )
                }
            }
        }
    }

    private fun logSizeSwitchEvent(gameViewType: String) {
        val eventParams = mutableMapOf<String, String>()
        // The parameter key is the event tag itself; toggling to Small gives the map
        // {GAMES_GRID_TAPPED tag: "Small"}.
        eventParams[Events.GAMES_GRID_TAPPED.tag] = gameViewType
        AppDepComponent.componentDep.analyticsHandler.tagEvent(Events.GAMES_GRID_TAPPED.tag, eventParams)
    }

    @Subscribe
    public fun onEventMessage(eventMessage: SortListEvent<*>) {
        // Only queues the message; the label changes later, in uiReadyToBeUpdated.
        addToUIEventQueue(eventMessage)
    }

    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            val uiEventType = uiEvent.uiEventType

            if (uiEventType == UIEventMessageType.UPDATED_SELECTED_SORT_OPTION) {
                (uiEvent.dataObject as? CasinoSortListItem)?.apply {
                    // text is a string resource id, resolved with this fragment's resources.
                    binding.sortButton.text = resources.getString(text)
                }
            }

            // Every event, matched or not, is passed on to the base class.
            super.uiReadyToBeUpdated(uiEvent)
        }
    }
}
