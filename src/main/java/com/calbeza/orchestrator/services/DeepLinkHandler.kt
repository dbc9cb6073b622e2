package com.calbeza.orchestrator.services

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.calbeza.orchestrator.FragmentPresentationLayer

/**
 * Keeps the link the app was opened with until the home page is ready (HANDLE_DEEPLINK), then
 * shows what it points at: search (a link to host "search"), the games of a category, or the
 * featured page, with the game to open (and whether to launch it directly). The link's query names
 * them: category, gameId, gameToken, directLaunch.
 */
class DeepLinkHandler {

    private var pendingDeepLink: Uri? = null

    fun setPendingDeepLink(uri: Uri?) {
        pendingDeepLink = uri
    }

    /**
     * fm is the home page's own fragment manager, which holds its pages.
     */
    fun handlePendingDeepLink(presentationLayer: FragmentPresentationLayer, fm: FragmentManager?) {
        val deepLink = pendingDeepLink ?: return
        pendingDeepLink = null

        if (deepLink.host == SEARCH) {
            presentationLayer.showHomeScreenSearch(fm)
            return
        }
        val categoryName = deepLink.getQueryParameter(CATEGORY)
        val gameId = deepLink.getQueryParameter(GAME_ID)
        val gameToken = deepLink.getQueryParameter(GAME_TOKEN)
        val directLaunch = deepLink.getBooleanQueryParameter(DIRECT_LAUNCH, false)
        if (categoryName != null) {
            presentationLayer.showHomeScreenGames(fm, categoryName, gameId, gameToken, directLaunch)
        } else {
            presentationLayer.showHomeScreenFeatured(fm, gameId, gameToken, directLaunch)
        }
    }

    companion object {
        private const val SEARCH = "search"
        private const val CATEGORY = "category"
        private const val GAME_ID = "gameId"
        private const val GAME_TOKEN = "gameToken"
        private const val DIRECT_LAUNCH = "directLaunch"
    }
}
