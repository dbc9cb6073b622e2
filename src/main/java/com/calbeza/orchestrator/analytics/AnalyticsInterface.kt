package com.calbeza.orchestrator.analytics

import android.app.Application

/**
 * The app's analytics as the orchestrator uses it: set up once, then events with or without
 * attributes.
 */
interface AnalyticsInterface {
    fun setupAnalytics(application: Application)
    fun tagEvent(eventName: String)
    fun tagEvent(eventName: String, attributes: Map<String, String>)
}
