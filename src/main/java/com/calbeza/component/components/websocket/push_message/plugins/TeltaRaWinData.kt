package com.calbeza.component.components.websocket.push_message.plugins

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The data of a prize-drop win push message: the kind of prize and the prize won.
 */
@Parcelize
data class TeltaRaWinData(
    val prizeType: PrizeDropsWinType? = null,
    val prize: PushMessagePrize? = null
) : Parcelable
