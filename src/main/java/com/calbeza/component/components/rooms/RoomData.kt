package com.calbeza.component.components.rooms

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One bingo room as the rooms request answers: the room and its game, the price of a card, the
 * prize, the seconds until its next game starts and the players in it.
 */
@Parcelize
data class RoomData(
    @field:SerializedName("roomId") val roomId: Int = 0,
    @field:SerializedName("roomName") val roomName: String? = null,
    @field:SerializedName("gameToken") val gameToken: String? = null,
    @field:SerializedName("ballType") val ballType: Int? = null,
    @field:SerializedName("ticketPrice") val ticketPrice: Float? = null,
    @field:SerializedName("prize") val prize: Float? = null,
    @field:SerializedName("imagePath") val imagePath: String? = null,
    @field:SerializedName("jackpotCode") val jackpotCode: String? = null,
    @field:SerializedName("freeTickets") val freeTickets: Boolean? = null,
    @field:SerializedName("isPreBuy") val isPreBuy: Boolean? = null,
    @field:SerializedName("gameStartsIn") val gameStartsIn: Long? = null,
    @field:SerializedName("playersCount") val playersCount: Int? = null,
    @field:SerializedName("currencyCode") val currencyCode: String? = null
) : Parcelable
