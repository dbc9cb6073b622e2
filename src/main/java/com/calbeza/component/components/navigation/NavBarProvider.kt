package com.calbeza.component.components.navigation

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.members_menu.MembersMenuEventSender
import com.calbeza.component.components.members_menu.MembersMenuUiEvent
import com.calbeza.component.components.session_header.SessionHeaderBundles
import com.calbeza.component.components.session_header.SessionHeaderFragment
import com.calbeza.component.components.session_header.SessionHeaderType
import com.calbeza.component.enums.AppMarket
import com.calbeza.component.uiEvents.BottomNavbarEventSender
import com.calbeza.component.uiEvents.SimpleUIEvent
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import org.greenrobot.eventbus.Subscribe

/**
 * The state the upper nav bars share (whether the members dropdown is open, whether the balance
 * may show) and what their login and join buttons start. It passes the requests of other screens
 * on to the bars as NAVBAR_UPDATE events: selecting the search tab, showing an offers page, the
 * members menu's removal, and a login or logout (the bars initialise again).
 */
class NavBarProvider : BaseProvider() {

    /**
     * How the members icon and balance are drawn: hidden while the dropdown is open, otherwise as
     * the user's show-balance preference says.
     */
    enum class MembersBalanceVisibility { INVISIBLE, LOAD_FROM_SETTINGS }

    /**
     * The pages of the logged-in/out flipper, in the order the nav bar layouts hold them.
     */
    enum class NavBarState(val value: Int) { BUSY(0), LOGGED_IN(1), LOGGED_OUT(2) }

    var isDropdownMenuExpanded: Boolean = false

    /**
     * The balance shows unless the user turned it off in the members menu.
     */
    var membersShowBalancePreference: Boolean = true

    init {
        register()
    }

    fun onButtonLoginClicked() {
        (AppDepComponent.componentDep.orchestratorInterface?.navBarProviderInterface as? LoginButtonListener)?.onButtonLoginClicked()
    }

    fun onButtonJoinClicked() {
        MembersMenuEventSender(UIEventMessageType.MEMBERS_SHOW_JOIN)
    }

    /**
     * The nav bar session header is a market header (session_header), chosen as the in-game one
     * is: while a session runs, for a market whose content has header info. Markets without one
     * show nothing here.
     */
    fun showSessionHeader() {
        val content = AppDepComponent.componentDep.contentProviderInterface
        if (content == null || AppDepComponent.componentDep.sessionHeaderProvider?.shouldShowSessionHeader() != true) return
        val type = when {
            content.isHeaderInfoAvailable(AppMarket.Netherlands) -> SessionHeaderType.NAV_BAR_NL
            content.isHeaderInfoAvailable(AppMarket.NewJersey) || content.isHeaderInfoAvailable(AppMarket.Pennsylvania) -> SessionHeaderType.USA_HEADER
            content.isHeaderInfoAvailable(AppMarket.ROW) -> SessionHeaderType.NAV_BAR_ROW
            else -> return
        }
        PresentationLayerEvent(UIEventMessageType.SESSION_HEADER_SHOW, SessionHeaderBundles.createBundle(type, SessionHeaderFragment.TAG))
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: MembersMenuUiEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: BottomNavbarEventSender<*>) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = getUiEvent()
            when (event.uiEventType) {
                UIEventMessageType.BOTTOM_NAVBAR_SELECT_SEARCH_TAB ->
                    BaseUIEvent(NavBarUpdate(NavBarUpdate.Event.SELECT_SEARCH_TAB))

                // The bottom bar opens the offers tab, the casino top bar the offers browser.
                UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE -> (event.dataObject as? String)?.let { url ->
                    BaseUIEvent(NavBarUpdate(NavBarUpdate.Event.SHOW_OFFERS_PAGE, url))
                    NavBarEvent(NavBarUpdate(NavBarUpdate.Event.SHOW_OFFERS_PAGE, url))
                }

                // Once a login has its session (or a logout is done), the bars show the
                // logged-in or logged-out page; a logout takes the session header away.
                UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED, UIEventMessageType.AUTH_LOGGED_OUT -> {
                    NavBarEvent(NavBarUpdate(NavBarUpdate.Event.INITIALISE))
                    BaseUIEvent(NavBarUpdate(NavBarUpdate.Event.INITIALISE))
                    if (event.uiEventType == UIEventMessageType.AUTH_LOGGED_OUT) NavBarEvent(NavBarUpdate(NavBarUpdate.Event.RESET))
                }

                // The members menu is gone (closed by its own Back or a tap): the bars show the
                // account and balance again and the next tap opens it.
                UIEventMessageType.MEMBERS_DROPDOWN_REMOVED -> NavBarEvent(NavBarUpdate(NavBarUpdate.Event.MEMBERS_DROPDOWN_REMOVED))

                else -> {}
            }
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired(): Boolean = true
}
