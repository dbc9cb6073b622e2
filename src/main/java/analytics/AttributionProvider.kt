package analytics

import android.app.Application
import com.calbeza.component.components.appsflyer.AppsFlyerEvents

/**
 * Install attribution: started with the application, then told the app's events (with their
 * values, when they have any).
 */
interface AttributionProvider {
    fun init(application: Application)
    fun logEvent(event: AppsFlyerEvents)
    fun logEvent(event: AppsFlyerEvents, eventValue: Map<String, @JvmSuppressWildcards Any>?)
}
