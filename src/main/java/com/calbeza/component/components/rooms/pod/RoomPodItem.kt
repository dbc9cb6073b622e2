package com.calbeza.component.components.rooms.pod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.RoomsPodItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.rooms.RoomData
import com.calbeza.component.components.rooms.RoomsHelper

/**
 * The pod of one bingo room: its name and ball type, card cost, prize and players, and the
 * countdown to its next game. Tapping the pod plays the room's game.
 */
class RoomPodItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = RoomsPodItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var room: RoomData? = null
    private var fetchedAt = 0L

    /**
     * Shows the room; fetchedAt is when the rooms arrived (System.currentTimeMillis), from which
     * the countdown runs.
     */
    fun bind(room: RoomData, fetchedAt: Long) {
        this.room = room
        this.fetchedAt = fetchedAt
        tag = room
        binding.textViewRoomName.text = room.roomName
        binding.textViewRoomType.text = room.ballType?.toString()
        binding.layoutRoomsPodInfoContainer.cardCostTextViewInfoPod.text = formatAmount(room.ticketPrice)
        binding.layoutRoomsPodInfoContainer.gamePrizeTextViewInfoPod.text = formatAmount(room.prize)
        binding.layoutRoomsPodInfoContainer.playersInRoomTextViewInfoPod.text = room.playersCount?.toString()
        binding.jackpotTextView.visibility = if (room.jackpotCode == null) View.GONE else View.VISIBLE
        binding.jackpotTextView.text = room.jackpotCode
        binding.roomPodTagContainer.visibility =
            if (room.isPreBuy == true || room.freeTickets == true) View.VISIBLE else View.GONE
        room.imagePath?.let { path ->
            AppDepComponent.componentDep.imageProviderInterface
                ?.loadImage(AppDepComponent.componentDep.getClientConstantsInterface().getCdnUrl() + path, binding.roomsPodImageView, null)
        }
        setOnClickListener { RoomsHelper.onRoomClick(it, room.gameToken) }
        updateCountdown(System.currentTimeMillis())
    }

    /**
     * Shows the time left until the room's next game at the given moment.
     */
    fun updateCountdown(now: Long) {
        val room = room ?: return
        binding.countdownContainerView.countdownTextView.text =
            RoomsHelper.formatCountdown(RoomsHelper.secondsToStart(room, fetchedAt, now))
    }

    private fun formatAmount(amount: Float?): String? =
        amount?.let { AppDepComponent.componentDep.currencyFormatterProvider?.getFormattedAmount(it) ?: it.toString() }
}
