package com.calbeza.component.enums

/**
 * The web product the app's pages belong to.
 */
enum class WebProductTarget {
    bingo
}
