/*
 * Caches the last rooms answer and the last error message, and runs the poll loop. RoomsEvents
 * from the bus are queued and handled in handleIncomingEvents, which updates the cache and then
 * tells every attached listener. The poll runnable sends a request and reschedules itself on the
 * main looper. setRoomsPollerEnabled starts or stops it, and shutdown disables it.
 */
package com.calbeza.component.components.rooms

import android.os.Handler
import android.os.Looper
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.RoomsPollFeed
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps the latest bingo rooms and, while the poller is enabled (the rooms page is shown), asks
 * for them again every POLL_INTERVAL_MS. Listeners hear of each answer, with whether it failed.
 */
class RoomsProvider : BaseProvider(), RoomsDataProvider {

    private var roomsData: RoomsData? = null
    private var roomsPollerError: String? = null
    private var roomsPollerEnabled = false
    /**
     * A set, so attaching the same listener twice keeps one entry, and a single onDetached removes
     * it.
     */
    private val roomsUpdateListeners = hashSetOf<RoomsUpdateListener>()
    private val handler = Handler(Looper.getMainLooper())

    private val poll = object : Runnable {
        override fun run() {
            // Requests first, then schedules the next run, so enabling the poller fetches at once.
            RoomsPollFeed.sendRequestMessage()
            handler.postDelayed(this, POLL_INTERVAL_MS)
        }
    }

    init {
        // Registers at construction, before any event can arrive.
        register()
    }

    @Subscribe
    fun onEventMessage(event: RoomsEvents<*>) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = getUiEvent()
            when (event.uiEventType) {
                UIEventMessageType.ROOMS_FEED_API -> {
                    roomsData = event.dataObject as? RoomsData
                    // A success clears the error; a payload that is not RoomsData leaves roomsData
                    // null, which empties the room list.
                    roomsPollerError = null
                    notifyRoomsUpdated(false)
                }
                UIEventMessageType.ROOMS_FEED_API_FAILURE -> {
                    // A failure keeps the last rooms; a payload that is not a String stores a null
                    // error, yet listeners are still told errorState true.
                    roomsPollerError = event.dataObject as? String
                    notifyRoomsUpdated(true)
                }
                else -> Unit
            }
            handleIncomingEvents(event)
        }
    }

    private fun notifyRoomsUpdated(errorState: Boolean) {
        roomsUpdateListeners.forEach { it.onRoomsUpdated(errorState) }
    }

    override fun isShutdownRequired(): Boolean = true

    override fun shutdownProcess() {
        setRoomsPollerEnabled(false)
        super.shutdownProcess()
    }

    /**
     * A new ArrayList on every call, so callers cannot change the cache; null data gives an empty
     * list.
     */
    override fun getRoomDataList(): ArrayList<RoomData> = ArrayList(roomsData?.rooms ?: emptyList())

    override fun getRoomsPollerError(): String? = roomsPollerError

    /**
     * First room with that id, or null when there is none or no data.
     */
    override fun getRoomDataForId(roomId: Int): RoomData? = roomsData?.rooms?.firstOrNull { it.roomId == roomId }

    override fun setRoomsPollerEnabled(roomsPollerEnabled: Boolean) {
        // Repeating the current state returns early, so enabling twice neither sends an extra
        // request nor schedules a second loop.
        if (this.roomsPollerEnabled == roomsPollerEnabled) return
        this.roomsPollerEnabled = roomsPollerEnabled
        // Clears any pending run before starting, so at most one poll is ever queued.
        handler.removeCallbacks(poll)
        if (roomsPollerEnabled) {
            poll.run()
        }
    }

    override fun isRoomsPollerEnabled(): Boolean = roomsPollerEnabled

    override fun getRoomsData(): RoomsData? = roomsData

    override fun onAttached(roomsUpdateListener: RoomsUpdateListener) {
        roomsUpdateListeners.add(roomsUpdateListener)
    }

    override fun onDetached(roomsUpdateListener: RoomsUpdateListener) {
        roomsUpdateListeners.remove(roomsUpdateListener)
    }

    private companion object {
        /**
         * 30 seconds between requests.
         */
        const val POLL_INTERVAL_MS = 30_000L
    }
}
