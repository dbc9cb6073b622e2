/*
 * Keeps the "games/all" game dictionary list current and serves it from the shared games
 * dictionary provider. Events from the event bus subscription are queued and then drained in
 * handleIncomingEvents. List updates are posted to a dedicated handler thread, which writes them
 * into the global treemap and raises GAMES_ALL_DATA_UPDATED. sendUpdateIfRequired decides when a
 * new feed request goes out.
 */
package com.calbeza.orchestrator.providers

import android.os.Handler
import android.os.HandlerThread
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventRequester
import com.calbeza.orchestrator.feeds.FeedRequestSender
import com.calbeza.orchestrator.interfaces.GamesAllFeedHandler
import content.ContentUpdateChecker
import org.greenrobot.eventbus.Subscribe
import events.GamesAllDataEvent
import events.GamesAllDataItem
import events.ScreenEventMessage

class GamesAllProvider : BaseEventProvider(), GamesAllFeedHandler {

    private val handlerThread = HandlerThread(THREAD_NAME, 10)
    private var handler: Handler? = null

    /**
     * The thread must start before its looper is read. The handler must exist before register()
     * lets in events that call updateGames.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        register()
    }

    /**
     * Falls back to an empty list when the dictionary provider is absent or returns null, so
     * callers get a list rather than null.
     */
    override fun getGamesAllData(): List<GameDictionary> {
        return AppDepComponent.componentDep.gamesDictionaryProvider?.getGameDictionaryListUsingFriendlyName("games/all") ?: listOf()
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.EVENT_CACHE_REQUEST_DATA -> {
                    (uiEvent as UIEventRequester).let {
                        if (uiEvent.isForEventType(UIEventMessageType.GAMES_ALL_FEED_API)) {
                            if (hasGamesAllData()) {
                                updateGames(getGamesAllData())
                            }
                        }
                    }
                }
                UIEventMessageType.GAMES_ALL_FEED_API -> {
                    val data = uiEvent.dataObject
                    if (data is GamesAllDataItem) {
                        updateGames(data.gameDictionaryList)
                    }
                }
                else -> {}
            }
            // Each drained event, whether handled above or not, is also passed to the base class.
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    override fun onEventMessage(event: GamesAllDataEvent<*>) = addToUIEventQueue(event)

    override fun sendUpdateIfRequired(contentEvent: GamesAllDataEvent<Any?>?, targetType: UIEventMessageType, override: Boolean) {
        val dataNeedsUpdate = ContentUpdateChecker.contentNeedsUpdate(contentEvent, targetType.toString(), override)
        // A request is sent when the checker reports stale content. It is also sent when nothing
        // is cached, even if the checker says the data is current.
        if (dataNeedsUpdate || !hasGamesAllData()) {
            FeedRequestSender.sendRequestMessage()
        }
    }

    private fun hasGamesAllData() = gamesAllData.isNotEmpty()

    private fun updateGames(gamesList: List<GameDictionary>?) {
        // Runs on the GAMES_ALL thread, and nothing is stored while the handler is null. A null
        // list is stored as an empty one.
        handler?.post {
            val filteredGames = ArrayList<GameDictionary>()
            gamesList?.forEach { game -> filteredGames.add(game) }
            AppDepComponent.componentDep.gamesDictionaryProvider?.updateGlobalTreemap("games/all", filteredGames)
            ScreenEventMessage(UIEventMessageType.GAMES_ALL_DATA_UPDATED)
        }
    }

    override fun isShutdownRequired(): Boolean = true

    companion object {
        const val THREAD_NAME = "GAMES_ALL"
    }
}
