package app.teltara.model

import com.calbeza.component.components.websocket.push_message.plugins.PrizeDropsWinType

/**
 * What the prize-drop win modal shows: its texts from the modals content, and the prize won (its
 * text and kind), which comes with the win push message.
 */
data class TeltaRaWinData(
    val title: String,
    val mainHeader: String,
    val subHeader: String,
    val winCashMessage: String,
    val winFreeSpinsMessage: String,
    val winGoldenChipsMessage: String,
    val okText: String,
    val termsDescription: String,
    val prizeText: String? = null,
    val prizeType: PrizeDropsWinType? = null
)
