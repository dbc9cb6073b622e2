package com.calbeza.component.components.gamepod

/**
 * The size of the game pods of a curated slider (the feed's tileSize, by name).
 */
enum class TileSize { Small, Large }
