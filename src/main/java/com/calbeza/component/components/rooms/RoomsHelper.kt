package com.calbeza.component.components.rooms

import android.os.Bundle
import android.view.View
import com.calbeza.component.AppDepComponent
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType

object RoomsHelper {

    /**
     * Plays the game of the tapped room, like the Play button of a game pod. A token the games
     * dictionary does not know does nothing.
     */
    @JvmStatic
    fun onRoomClick(view: View, gameToken: String?) {
        val game = AppDepComponent.componentDep.getGamesDictionaryProvider()?.getGameDictionaryFromToken(gameToken) ?: return
        PresentationLayerEvent(UIEventMessageType.CASINO_PLAY_GAME, Bundle().apply {
            putParcelable("GAME_DICTIONARY_KEY", game)
        })
    }

    /**
     * Seconds left until a room's next game, counted down from when the rooms arrived; never
     * below zero.
     */
    fun secondsToStart(room: RoomData, fetchedAt: Long, now: Long): Long =
        maxOf(0L, (room.gameStartsIn ?: 0L) - (now - fetchedAt) / 1000)

    /**
     * The countdown as minutes and seconds, e.g. 125 seconds give "02:05".
     */
    fun formatCountdown(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
