package com.calbeza.component.interfaces

/**
 * The stored list of the games the user played last.
 */
interface RecentlyPlayedPrefs {
    fun addGameToRecentlyPlayed(gameToken: String)
    fun clearRecentlyPlayedList()
}
