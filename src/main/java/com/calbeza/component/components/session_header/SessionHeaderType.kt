package com.calbeza.component.components.session_header

/**
 * Where a session header is shown and for which market; SessionHeaderStyleFactory picks its style
 * from this.
 */
enum class SessionHeaderType {
    NAV_BAR_NL,
    ONTARIO,
    SWEDEN_HEADER,
    GAME_PLAY_INLINE_NL,
    GERMANY_HEADER,
    NAV_BAR_ROW,
    USA_HEADER,
    GAME_PLAY_INLINE_DEFAULT,
    GAME_PLAY_INLINE_SLOTS,
    GAME_PLAY_NET_POSITION
}
