package com.calbeza.orchestrator.analytics

import android.app.Application
import com.calbeza.component.components.gamepod.GameDictionary

/**
 * The app's analytics as the orchestrator uses it: set up once, then events with or without
 * attributes, and events about a game.
 */
interface AnalyticsInterface {
    fun setupAnalytics(application: Application)
    fun tagEvent(eventName: String)
    fun tagEvent(eventName: String, attributes: Map<String, String>)
    fun tagGame(eventName: String, gameDictionary: GameDictionary)
}
