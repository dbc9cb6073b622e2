/*
 * Keeps the latest categories feed and, on a background handler thread, splits the all-games list
 * into one cached content entry per category. Events reach a queue through the EventBus
 * subscribers, and handleIncomingEvents drains that queue. A categories feed result replaces the
 * stored data and triggers a rebuild. A games-update event either asks for the categories feed
 * again when it needs updating or rebuilds from the stored dictionaries. Rebuilds run one after
 * another on the single handler thread and each ends with a CATEGORY_GAMES_UPDATED message.
 */
package com.calbeza.orchestrator.providers

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.calbeza.component.components.categories.CategoriesData
import com.calbeza.component.components.categories.CategoriesEventMessage
import com.calbeza.component.components.categories.CategoriesFeedEvent
import com.calbeza.component.components.categories.CategoryGamesContent
import com.calbeza.component.components.categories.GameCategoryDictionaryElement
import com.calbeza.component.components.categories.toGameCategoryDictionaryElements
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.CategoriesRequestFeed
import content.contentNeedsUpdate
import org.greenrobot.eventbus.Subscribe
import events.ScreenEventMessage

class CategoriesProvider : BaseEventProvider() {

    companion object {
        /**
         * Name given to the background thread started in init.
         */
        const val THREAD_NAME = "CATEGORIES_ALL"
    }

    private var categories: CategoriesData? = null
    /**
     * One background-priority thread, so posted rebuilds run one at a time, in the order posted,
     * off the caller's thread.
     */
    private val handlerThread = HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND)
    private var handler: Handler? = null
    private var categoryDictionaries: List<GameCategoryDictionaryElement>? = null
    /**
     * Never null: an empty list until a categories feed has been parsed.
     */
    val gameCategoryDictionaryElements: List<GameCategoryDictionaryElement>
        get() {
            return categoryDictionaries ?: listOf()
        }

    init {
        handlerThread.start()
        // The thread's looper is only available after start(), so the handler must be built after
        // the previous line.
        handler = Handler(handlerThread.looper)
        register()
    }

    private fun hasGameCategoriesContent(): Boolean {
        // True once a feed has been received, even if that feed held an empty list.
        return categoryDictionaries != null
    }

    private fun updateCategories(categories: List<GameCategoryDictionaryElement>?) {
        // The games list is read when the task runs, not when it is posted, so a rebuild uses the
        // games data current at that moment.
        handler?.post { run {
            val games = AppDep.dep.gamesAllProvider?.gamesAllData
            categories?.let {
                it.forEach { category ->
                    val gameList = games?.filter { game -> game.categoryId == category.id }
                    CategoryGamesContent().apply {
                        gameDictionaryList = gameList
                        lastFetchedTime = System.currentTimeMillis()
                    }.also {
                        AppDep.dep.gamesDictionaryProvider?.updateFeedIdToGameIdListMap(category.urlFriendlyName, gameList)
                        // Entries are keyed by urlFriendlyName, so a later rebuild overwrites the
                        // previous entry for the same category.
                        AppDep.dep.eventCache.storeData(category.urlFriendlyName, it)
                    }
                }
            }
            // Sent even when categories is null, so listeners are notified after every posted
            // rebuild.
            CategoriesEventMessage.invoke(UIEventMessageType.CATEGORY_GAMES_UPDATED, null)
        } }
    }

    override fun handleIncomingEvents() {
        var uiEvent: UIEvent
        while (hasUIEvents()) {
            uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.CATEGORIES_ALL_FEED_API -> {
                    // A payload of another type yields null, which clears both the stored data and
                    // the dictionaries.
                    categories = uiEvent.dataObject as? CategoriesData
                    categoryDictionaries = categories?.gameCategories?.toGameCategoryDictionaryElements()
                    updateCategories(categoryDictionaries)
                }
                UIEventMessageType.GAMES_ALL_DATA_UPDATED -> {
                    // When the stored categories need updating, a new feed request is sent and the
                    // rebuild waits for its reply; otherwise the existing dictionaries are reused.
                    if (categories?.lastFetchedTime.contentNeedsUpdate()) {
                        CategoriesRequestFeed.sendRequestMessage()
                    } else if (hasGameCategoriesContent()) {
                        updateCategories(categoryDictionaries)
                    }
                }
                else -> {}
            }
        }
    }

    override fun isShutdownRequired() = true

    @Subscribe
    fun onEventMessage(event: CategoriesFeedEvent<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: ScreenEventMessage) {
        addToUIEventQueue(event)
    }
}
