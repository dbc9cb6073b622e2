/*
 * Draws the RoomsData item of the featured page's list as one horizontal row of room pods. Each
 * row holder owns an inner RecyclerView and a one-second countdown runnable, tied to the inner
 * list's window attach state. Every bind installs a new PodsAdapter stamped with the current time,
 * so the countdowns restart from each room's gameStartsIn whenever the row is rebound. The tick
 * calls updateCountdown on the pods that are currently laid out, and pods bound later get their
 * countdown from bind.
 */
package com.calbeza.component.components.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BingoRoomBinding
import app.ui.binding.BingoRoomsContainerBinding
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener

/**
 * The bingo rooms row of the featured page (the rooms provider's RoomsData): the pods of the rooms
 * side by side, each counting down from when the row was shown; tapping a pod plays its room's game.
 */
class RoomsRowDelegate : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Matches by type, so subclasses of the open RoomsData class match too.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is RoomsData

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BingoRoomsContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Pods sit side by side and scroll sideways.
        binding.roomsPodRecyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        // While the row is on screen, its pods' countdowns tick every second.
        val pods = binding.roomsPodRecyclerView
        val countdownTick = object : Runnable {
            override fun run() {
                // Only attached children are updated; the cast holds because PodsAdapter only
                // creates PodViewHolder.
                pods.children.forEach { (pods.getChildViewHolder(it) as PodViewHolder).binding.roomPodItem.updateCountdown(System.currentTimeMillis()) }
                pods.postDelayed(this, ONE_SECOND_MS)
            }
        }
        // Ticking runs only while the inner list is in a window; detaching removes the pending
        // tick and reattaching starts it again.
        pods.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { pods.post(countdownTick) }
            override fun onViewDetachedFromWindow(v: View) { pods.removeCallbacks(countdownTick) }
        })
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Null rooms become an empty list, so the row shows no pods.
        val rooms = (items[position] as RoomsData).rooms ?: emptyList()
        (holder as RowViewHolder).binding.roomsPodRecyclerView.adapter = PodsAdapter(rooms, System.currentTimeMillis())
    }

    private class RowViewHolder(val binding: BingoRoomsContainerBinding) : RecyclerView.ViewHolder(binding.root)

    private class PodViewHolder(val binding: BingoRoomBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * fetchedAt is fixed for the adapter's life; a fresh time needs a new adapter, which
     * onBindViewHolder creates.
     */
    private class PodsAdapter(private val rooms: List<RoomData>, private val fetchedAt: Long) : RecyclerView.Adapter<PodViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodViewHolder =
            PodViewHolder(BingoRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PodViewHolder, position: Int) {
            // bind also sets the pod's tag and click action and draws its first countdown.
            holder.binding.roomPodItem.bind(rooms[position], fetchedAt)
        }

        override fun getItemCount(): Int = rooms.size
    }

    private companion object {
        const val ONE_SECOND_MS = 1000L
    }
}
