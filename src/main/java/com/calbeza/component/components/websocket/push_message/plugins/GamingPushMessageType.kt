package com.calbeza.component.components.websocket.push_message.plugins

/**
 * The types of the gaming push messages ("GM={"type": ..., "message": {...}};").
 */
enum class GamingPushMessageType {
    GAMING_BONUS,
    SUBSEQUENT_BONUS,
    PRIZE_DROPS_WIN,
    BIG_PRIZE
}
