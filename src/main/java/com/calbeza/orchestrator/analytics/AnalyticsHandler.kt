/*
 * Passes the app's analytics calls straight to one AnalyticsTracker, which is a
 * FirebaseAnalyticsTracker unless the constructor is given another.
 */
package com.calbeza.orchestrator.analytics

import analytics.FirebaseAnalyticsTracker
import android.app.Application
import com.calbeza.component.analytics.AnalyticsTags as ComponentAnalyticsTags
import com.calbeza.component.components.gamepod.GameDictionary
import tracking.AnalyticsTracker

/**
 * The app's analytics: every event goes to the Firebase tracker.
 */
class AnalyticsHandler(private val tracker: AnalyticsTracker = FirebaseAnalyticsTracker()) : AnalyticsInterface {

    override fun setupAnalytics(application: Application) {
        tracker.setupAnalytics(application)
    }

    override fun tagEvent(eventName: String) {
        tracker.tagEvent(eventName)
    }

    override fun tagEvent(eventName: String, attributes: Map<String, String>) {
        tracker.tagEvent(eventName, attributes)
    }

    /**
     * The event carries the game's token.
     */
    override fun tagGame(eventName: String, gameDictionary: GameDictionary) {
        // A game with no token is still tagged, with an empty string as the token value. The
        // attribute key comes from the component module's tags, not from the orchestrator's
        // AnalyticsTags.
        tracker.tagEvent(eventName, mapOf(ComponentAnalyticsTags.AttributeKeys.GAME_TOKEN.key to gameDictionary.gameToken.orEmpty()))
    }
}
