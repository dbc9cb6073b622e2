package com.calbeza.component.components.newplayeroffer

/**
 * Which of the three pickable items of the new-player offer banner was tapped, if any.
 */
enum class ClickedItemType {
    FirstItem,
    SecondItem,
    ThirdItem,
    UnknownItem
}
