/*
 * Shows the bingo rooms grid and keeps it current. onViewCreated fills the grid from the rooms
 * provider's cached rooms and error. After that, each RoomsEvents from the bus is queued, then
 * drained in uiReadyToBeUpdated and passed to showRooms, which decides what is visible and swaps
 * the adapter's list. onResume turns on the provider's poller and the one-second countdown tick,
 * and onPause turns both off. The tick only asks rows to redraw their countdown, measured from the
 * time the adapter last got a new list.
 */
package com.calbeza.component.components.rooms

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BingoRoomBinding
import app.ui.binding.RoomsPageBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * The Rooms tab of the bingo app: a grid of the bingo rooms, each with the countdown to its next
 * game, ticking every second. While the page is shown the rooms provider polls for fresh rooms; an
 * error answer shows the error views instead of the grid.
 */
class RoomsPageFragment : BaseBindingFragment<RoomsPageBinding>(), UiEventReceiver {

    /**
     * One adapter per fragment object, so its list and fetch time outlive a recreated view;
     * showRooms only replaces the list when a different instance arrives.
     */
    private val roomsAdapter = RoomsAdapter()
    /**
     * A main-looper handler, so the tick touches the adapter on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first success event and never cleared, so the spinner stays hidden even when a
     * success carries no rooms.
     */
    private var feedAnswered = false

    /**
     * Reposts itself every second until onPause removes it. The COUNTDOWN_TICK payload sends rows
     * down the payload branch of onBindViewHolder, which only rewrites the countdown text instead
     * of rebinding the whole pod and reloading its image.
     */
    private val countdownTick = object : Runnable {
        override fun run() {
            roomsAdapter.notifyItemRangeChanged(0, roomsAdapter.itemCount, COUNTDOWN_TICK)
            handler.postDelayed(this, ONE_SECOND_MS)
        }
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): RoomsPageBinding =
        RoomsPageBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.replace(ViewIds.homeScreenChildContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two pods per grid row.
        binding.roomsPageGridRecycler.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.roomsPageGridRecycler.adapter = roomsAdapter
        // Shows whatever the provider already holds, so a revisit paints at once; with no cache
        // this is an empty list and a null error, which leaves the spinner up.
        AppDepComponent.componentDep.roomsProvider?.let { provider ->
            showRooms(provider.roomDataList, provider.roomsPollerError)
        }
    }

    override fun onResume() {
        super.onResume()
        // The provider sends a request right away and then every 30 s while enabled; onPause
        // disables it again.
        AppDepComponent.componentDep.roomsProvider?.setRoomsPollerEnabled(true)
        handler.post(countdownTick)
    }

    override fun onPause() {
        // Stops the ticks first, so no redraws run while the page is paused.
        handler.removeCallbacks(countdownTick)
        AppDepComponent.componentDep.roomsProvider?.setRoomsPollerEnabled(false)
        super.onPause()
    }

    @Subscribe
    fun onEventMessage(event: RoomsEvents<*>) {
        // Events are only queued here; uiReadyToBeUpdated applies them when the UI can be touched.
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued event in order, handing each to the base after handling it.
        while (hasUIEvents()) {
            val event = uiEvent
            when (event.uiEventType) {
                UIEventMessageType.ROOMS_FEED_API -> {
                    feedAnswered = true
                    // A payload that is not RoomsData, or has null rooms, becomes an empty list;
                    // since feedAnswered is now true, this shows an empty grid rather than the
                    // spinner.
                    showRooms((event.dataObject as? RoomsData)?.rooms ?: emptyList(), null)
                }
                // Passes the adapter's own list back, so the identity check in showRooms skips
                // setRooms and the countdown base is kept; a null message becomes "" so it still
                // counts as an error.
                UIEventMessageType.ROOMS_FEED_API_FAILURE -> showRooms(roomsAdapter.rooms, event.dataObject as? String ?: "")
                else -> {}
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    /**
     * Shows the rooms; with an error and no rooms to show, the error views take the grid's place.
     * The progress spinner shows until the first answer.
     */
    private fun showRooms(rooms: List<RoomData>, error: String?) {
        // Example: first open with no cache gives an empty list, a null error and feedAnswered
        // false, so the spinner shows; a failure with "" sets answered and hides it.
        val answered = feedAnswered || rooms.isNotEmpty() || error != null
        binding.progressBarContainer.visibility = if (answered) View.GONE else View.VISIBLE
        binding.progressBarSpinner.visibility = if (answered) View.GONE else View.VISIBLE
        // An error only replaces the grid when there is nothing to show: an error with 3 rooms
        // keeps the grid and hides the error views.
        val showError = error != null && rooms.isEmpty()
        binding.childErrorContainer.visibility = if (showError) View.VISIBLE else View.GONE
        binding.textViewErrorTitle.visibility = if (showError) View.VISIBLE else View.GONE
        binding.textViewErrorDescription.visibility = if (showError) View.VISIBLE else View.GONE
        // Set even while hidden; a null error clears the text.
        binding.textViewErrorDescription.text = error
        binding.roomsPageGridRecycler.visibility = if (showError) View.GONE else View.VISIBLE
        // Identity, not equality: a new list with the same rooms still resets fetchedAt to now,
        // while the same instance keeps the running countdown.
        if (rooms !== roomsAdapter.rooms) roomsAdapter.setRooms(rooms)
    }

    private class RoomsAdapter : RecyclerView.Adapter<RoomViewHolder>() {

        /**
         * Readable from outside so the failure path can hand back this exact instance.
         */
        var rooms: List<RoomData> = emptyList()
            private set
        /**
         * Wall-clock time the current list was set. Example: gameStartsIn 90 and 30 500 ms elapsed
         * give 90 - 30 = 60 seconds, shown as "01:00".
         */
        private var fetchedAt = 0L

        fun setRooms(rooms: List<RoomData>) {
            this.rooms = rooms
            fetchedAt = System.currentTimeMillis()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
            RoomViewHolder(BingoRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
            holder.binding.roomPodItem.bind(rooms[position], fetchedAt)
        }

        override fun onBindViewHolder(holder: RoomViewHolder, position: Int, payloads: MutableList<Any>) {
            // A tick payload only refreshes the countdown from now; an empty or other payload
            // falls back to a full bind.
            if (payloads.contains(COUNTDOWN_TICK)) {
                holder.binding.roomPodItem.updateCountdown(System.currentTimeMillis())
            } else {
                onBindViewHolder(holder, position)
            }
        }

        override fun getItemCount(): Int = rooms.size
    }

    private class RoomViewHolder(val binding: BingoRoomBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * canonicalName is null for local or anonymous classes, hence the "" fallback.
         */
        val TAG: String = RoomsPageFragment::class.java.canonicalName ?: ""

        private const val SPAN_COUNT = 2
        private const val ONE_SECOND_MS = 1000L
        private const val COUNTDOWN_TICK = "COUNTDOWN_TICK"

        /**
         * A tap on a room pod of the page plays the room's game.
         */
        @JvmStatic
        fun onRoomClick(fragment: RoomsPageFragment, view: View) {
            // RoomPodItem.bind sets the pod's tag to its RoomData; a view without such a tag
            // passes a null token.
            RoomsHelper.onRoomClick(view, (view.tag as? RoomData)?.gameToken)
        }
    }
}
