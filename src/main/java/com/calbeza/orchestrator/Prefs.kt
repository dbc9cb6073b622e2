package com.calbeza.orchestrator

import android.content.SharedPreferences
import com.calbeza.component.AppDepComponent
import com.calbeza.component.interfaces.RecentlyPlayedPrefs
import com.calbeza.orchestrator.interfaces.ClientConstantsPrefs
import com.calbeza.orchestrator.interfaces.EventCachePrefs
import com.calbeza.orchestrator.interfaces.PushNotificationsPrefs
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Deque

/**
 * The app's stored values, in four preference files: the event cache (events and data as JSON
 * under their key), the client constants, the recently played games (game tokens, most recent
 * first) and the client-related values (push token and push registration data).
 */
class Prefs(
    private val eventCachePrefs: SharedPreferences,
    private val clientConstantsPrefs: SharedPreferences,
    private val recentlyPlayedPrefs: SharedPreferences,
    private val clientRelatedPrefs: SharedPreferences
) : EventCachePrefs, ClientConstantsPrefs, PushNotificationsPrefs, RecentlyPlayedPrefs,
    AppDepComponent.EventCachePrefsInterface, AppDepComponent.PushNotificationsRelatedPrefsInterface,
    AppDepComponent.RecentlyPlayedPrefsInterface {

    companion object {
        const val PERSISTED_LOCALE_LANGUAGE = "PERSISTED_LOCALE_LANGUAGE"
        const val AFFILIATE_KEY = "AFFILIATE_KEY"
        const val RECENTLY_PLAYED_GAMES = "RECENTLY_PLAYED_GAMES"
        const val PUSH_TOKEN = "PUSH_TOKEN"
        const val PUSH_DATA = "PUSH_DATA"
    }

    private val gson = Gson()

    // Event cache

    override fun hasKey(key: String): Boolean = eventCachePrefs.contains(key)

    override fun clearEventCache() {
        eventCachePrefs.edit().clear().apply()
    }

    override fun remove(key: String) {
        eventCachePrefs.edit().remove(key).apply()
    }

    override fun persist(key: String, data: Any?) {
        eventCachePrefs.edit().putString(key, gson.toJson(data)).apply()
    }

    /**
     * Null when nothing is stored under the key or the stored JSON no longer reads as the type.
     */
    override fun load(key: String, type: Type): Any? {
        val json = eventCachePrefs.getString(key, null) ?: return null
        return try {
            gson.fromJson<Any?>(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    // Client constants

    override fun getPersistedLocaleLanguage(): String? = clientConstantsPrefs.getString(PERSISTED_LOCALE_LANGUAGE, null)

    override fun setPersistedLocaleLanguage(language: String?) {
        clientConstantsPrefs.edit().putString(PERSISTED_LOCALE_LANGUAGE, language).apply()
    }

    override fun getAffiliateKey(): String? = clientConstantsPrefs.getString(AFFILIATE_KEY, null)

    override fun setAffiliateKey(affiliateKey: String?) {
        clientConstantsPrefs.edit().putString(AFFILIATE_KEY, affiliateKey).apply()
    }

    /**
     * A value of the client constants file, for settings that are read where they are used.
     */
    fun getClientConstant(key: String): String? = clientConstantsPrefs.getString(key, null)

    // Recently played

    fun getRecentlyPlayedGamesList(): Deque<String> {
        val stored = recentlyPlayedPrefs.getString(RECENTLY_PLAYED_GAMES, null)
        return if (stored.isNullOrEmpty()) ArrayDeque() else ArrayDeque(stored.split(","))
    }

    /**
     * A game played again moves to the front.
     */
    override fun addGameToRecentlyPlayed(gameToken: String) {
        val games = getRecentlyPlayedGamesList()
        games.remove(gameToken)
        games.addFirst(gameToken)
        recentlyPlayedPrefs.edit().putString(RECENTLY_PLAYED_GAMES, games.joinToString(",")).apply()
    }

    override fun clearRecentlyPlayedList() {
        recentlyPlayedPrefs.edit().remove(RECENTLY_PLAYED_GAMES).apply()
    }

    // Client related

    override fun retrieveToken(): String? = clientRelatedPrefs.getString(PUSH_TOKEN, null)

    override fun saveToken(token: String?) {
        clientRelatedPrefs.edit().putString(PUSH_TOKEN, token).apply()
    }

    override fun retrievePushDataObject(): String? = clientRelatedPrefs.getString(PUSH_DATA, null)

    override fun savePushData(pushData: String?) {
        clientRelatedPrefs.edit().putString(PUSH_DATA, pushData).apply()
    }
}
