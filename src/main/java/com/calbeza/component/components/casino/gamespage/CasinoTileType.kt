package com.calbeza.component.components.casino.gamespage

/**
 * How a casino game pod is drawn: Letterbox (wide picture, search results), Small (grid tile) or
 * Large (pager page). Spans splits the games grid into columns.
 */
enum class CasinoTileType {
    Letterbox,
    Small,
    Large;

    object Spans {
        /**
         * Games per row of the small grid.
         */
        private const val GAMES_PER_ROW = 3

        /**
         * Span units of a grid row; full-width rows take them all.
         */
        const val spanCount = 6

        /**
         * The units a row item takes: a game a third of the row, anything else the whole row.
         */
        fun spanUnits(position: Int, gamesIndexRange: IntRange): Int =
            if (position in gamesIndexRange) spanCount / GAMES_PER_ROW else spanCount
    }
}
