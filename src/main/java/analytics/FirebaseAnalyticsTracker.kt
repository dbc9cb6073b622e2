/*
 * Forwards analytics calls to Firebase Analytics once setupAnalytics has stored an instance, and
 * until then every Firebase call is skipped through the null-safe reference. Event names and
 * parameter keys have all whitespace stripped before logging, while values are kept as given. The
 * overload with an increase count adds that count as a parameter and delegates to the map
 * overload, and the screen overload without an Activity builds a UI event instead of calling
 * Firebase.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.uiEvents.OrchestratorUIEvent as UiEventBus
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsTracker

class FirebaseAnalyticsTracker : AnalyticsTracker {
    /**
     * Null until setupAnalytics runs, so events tagged before that are never logged.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun setupAnalytics(application: Application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    }

    /**
     * Removes every whitespace character, e.g. "Bet Placed" becomes "BetPlaced".
     */
    private fun sanitised(string: String): String = string.replace("\\s".toRegex(), "")

    override fun tagEvent(eventName: String) {
        firebaseAnalytics?.logEvent(sanitised(eventName), null)
    }

    override fun tagEvent(eventName: String, attributes: Map<String, String>) {
        val bundle = Bundle()
        attributes.forEach { bundle.putString(sanitised(it.key), it.value) }
        firebaseAnalytics?.logEvent(sanitised(eventName), bundle)
    }

    override fun tagEvent(eventName: String, attributes: Map<String, String>, increase: Int) {
        val paramsMutable = attributes.toMutableMap()
        // An "Increase" entry supplied by the caller wins over the argument; e.g. increase 3 with
        // no such key adds "Increase" -> "3".
        if (!paramsMutable.containsKey(INCREASE_KEY)) {
            paramsMutable[INCREASE_KEY] = increase.toString()
        }
        // The name is sanitised here and again in the map overload; stripping twice gives the same
        // result.
        tagEvent(sanitised(eventName), paramsMutable)
    }

    override fun tagScreen(activity: Activity, screenTag: String) {
        firebaseAnalytics?.setCurrentScreen(activity, screenTag, screenTag)
    }

    override fun tagScreen(screenTag: String) {
        // Builds a FIREBASE_SET_CURRENT_SCREEN event carrying the tag; firebaseAnalytics is not
        // touched in this overload.
        UiEventBus(UIEventMessageType.FIREBASE_SET_CURRENT_SCREEN, screenTag)
    }

    override fun setCustomerID(customerID: String?) {
        // Null or empty IDs are ignored, leaving any user ID set earlier in place.
        if (customerID != null && customerID.isNotEmpty())
            firebaseAnalytics?.setUserId(customerID)
    }

    companion object {
        private const val INCREASE_KEY = "Increase"
    }
}
