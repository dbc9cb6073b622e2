package tracking

import android.app.Activity
import android.app.Application

/**
 * An analytics service the app reports to: events (with attributes, or with a count increase),
 * screens and the customer id.
 */
interface AnalyticsTracker {
    fun setupAnalytics(application: Application)
    fun tagEvent(eventName: String)
    fun tagEvent(eventName: String, attributes: Map<String, String>)
    fun tagEvent(eventName: String, attributes: Map<String, String>, increase: Int)
    fun tagScreen(activity: Activity, screenTag: String)
    fun tagScreen(screenTag: String)
    fun setCustomerID(customerID: String?)
}
