package com.calbeza.component.components.featured_page

import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.Category
import com.calbeza.component.feeds.HomeFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.orchestrator.uiEvents.GamesHomePageContentEvent
import events.PrizeDropStatusEvent
import events.ScreenEventMessage
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps the games home page content for the featured page and tells the page when it or the games
 * behind its sliders change.
 */
class FeaturedPageProvider : BaseProvider() {

    var homeFeed: HomeFeed? = null
        private set

    init {
        register()
    }

    /**
     * The rows of the featured page, in display order; none before the content has arrived.
     */
    fun getGameCategories(): List<Category> = homeFeed?.getGameCategories() ?: listOf()

    /**
     * Asks the event cache for the content it holds, which also fetches it when it is missing or
     * stale.
     */
    fun requestContent() {
        AppDepComponent.componentDep.eventCacheInterface?.postEvents(this)
    }

    @Subscribe
    fun onEventMessage(event: GamesHomePageContentEvent<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: ScreenEventMessage) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: PrizeDropStatusEvent<*>) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = getUiEvent()
            when (event.uiEventType) {
                UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API -> {
                    (event.dataObject as? HomeFeed)?.let {
                        homeFeed = it
                        FeaturedPageEvent(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API)
                    }
                }

                // The sliders show only games the dictionary knows, so new games may fill them.
                UIEventMessageType.GAMES_ALL_DATA_UPDATED -> FeaturedPageEvent(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API)

                // The rows hold the banner the prize-drop provider had when they were read.
                UIEventMessageType.PRIZE_DROP_SHOW_BANNER,
                UIEventMessageType.PRIZE_DROPS_HIDE_BANNER -> FeaturedPageEvent(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API)

                else -> {}
            }
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired(): Boolean = true
}
