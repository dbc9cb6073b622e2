/*
 * Builds the app's dynamic launcher shortcuts. The search shortcut comes first, then one shortcut
 * per recently played game that is found in the all-games list, up to the launcher's per-activity
 * limit. Each shortcut's intent is an ACTION_VIEW of a deep link aimed at DeepLinkActivity, built
 * from the app_scheme string. The report methods tell the ShortcutManager which shortcut was used,
 * by id: the game token or SEARCH. Below API 25 the manager is null and every method does nothing.
 */
package com.calbeza.orchestrator.providers

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.R
import com.calbeza.orchestrator.activities.DeepLinkActivity

/**
 * The launcher shortcuts of the app: search, and the recently played games (most recent first).
 * Each opens the app through a deep link: <scheme>://search, or <scheme>://game?gameToken=..
 * with a direct launch. Launcher shortcuts exist from Android 7.1 on.
 */
class ShortcutProvider(private val context: Context) {

    /**
     * The getter runs on each read and asks the system service anew; it gives null below N_MR1
     * (API 25).
     */
    private val shortcutManager: ShortcutManager?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) context.getSystemService(ShortcutManager::class.java) else null

    fun setDynamicShortcuts() {
        // Without a manager the method returns before any shortcut is built.
        val manager = shortcutManager ?: return
        val shortcuts = ArrayList<ShortcutInfo>()
        shortcuts.add(
            SearchShortcutFactory.createSearchShortcutBuilder(context)
                .setShortLabel(SEARCH_LABEL)
                .setIntent(deepLinkIntent(Uri.parse("${scheme()}://$SEARCH")))
                .build()
        )
        // A missing games provider or no data gives an empty list, so only the search shortcut is
        // set.
        val games = AppDep.dep.gamesAllProvider?.getGamesAllData().orEmpty()
        // Tokens with no matching game are dropped, and the order of the recent list is kept. For
        // example, a limit of 5 with search already added allows at most 4 games.
        AppDep.dep.contentProvider.getRecentlyPlayedGamesList()
            .mapNotNull { token -> games.firstOrNull { it.gameToken == token } }
            .take(manager.maxShortcutCountPerActivity - shortcuts.size)
            .forEach { game ->
                val link = Uri.parse("${scheme()}://$GAME").buildUpon()
                    .appendQueryParameter(GAME_TOKEN, game.gameToken)
                    .appendQueryParameter(DIRECT_LAUNCH, true.toString())
                    .build()
                shortcuts.add(
                    ShortcutHelper.createShortcutBuilder(context, game.gameToken)
                        .setShortLabel(game.gameName)
                        .setIntent(deepLinkIntent(link))
                        .build()
                )
            }
        // The whole list, search included, is handed over in one call.
        ShortcutUpdater.setDynamicShortcuts(manager, shortcuts)
    }

    /**
     * reportShortcutUsed matches by shortcut id, so this counts only if the game's shortcut was
     * created with its game token as the id.
     */
    fun reportGameShortcutUsed(gameToken: String) {
        shortcutManager?.reportShortcutUsed(gameToken)
    }

    fun reportSearchShortcutUsed() {
        // This counts only if the search shortcut was created with SEARCH as its id.
        shortcutManager?.reportShortcutUsed(SEARCH)
    }

    private fun scheme() = context.getString(R.string.app_scheme)

    /**
     * An explicit component plus the link's data, so the intent always opens DeepLinkActivity.
     */
    private fun deepLinkIntent(link: Uri) = Intent(Intent.ACTION_VIEW, link, context, DeepLinkActivity::class.java)

    /**
     * SEARCH and GAME are the link hosts; GAME_TOKEN and DIRECT_LAUNCH must match the query names
     * DeepLinkHandler reads.
     */
    companion object {
        const val SEARCH = "search"
        private const val SEARCH_LABEL = "Search"
        const val GAME = "game"
        private const val GAME_TOKEN = "gameToken"
        private const val DIRECT_LAUNCH = "directLaunch"
    }
}
