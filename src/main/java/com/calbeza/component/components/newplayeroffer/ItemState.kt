package com.calbeza.component.components.newplayeroffer

/**
 * Whether a pickable item of the new-player offer banner is being pressed.
 */
enum class ItemState {
    Idle,
    Pressed
}
