package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.uiEvents.OrchestratorUIEvent

/**
 * Hears the device's location settings change (a location provider switched on or off) and tells
 * the app with a LOCATION_SERVICES_UPDATED UI event, on which the splash re-runs its checks.
 */
class LocationSettingsReceiver : BroadcastReceiver() {

    fun registerReceiver(context: Context) {
        context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onReceive(context: Context, intent: Intent) {
        OrchestratorUIEvent(UIEventMessageType.LOCATION_SERVICES_UPDATED)
    }
}
