package com.calbeza.component.components.websocket.push_message.plugins

/**
 * The kind of prize a prize-drop win push message reports.
 */
enum class PrizeDropsWinType {
    FreeSpins,
    GoldenChips,
    Cash
}
