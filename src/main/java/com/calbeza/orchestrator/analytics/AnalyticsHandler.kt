package com.calbeza.orchestrator.analytics

import analytics.FirebaseAnalyticsTracker
import android.app.Application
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
}
