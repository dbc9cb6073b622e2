package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep

/**
 * Watches the device's connection. When it comes back after being lost, the providers are told to
 * retry (CONNECTIVITY_FAIL_RETRY), so what failed while offline is asked for again.
 */
class ConnectivityStatusProvider {

    /**
     * A start without a connection counts as a lost one, so its return triggers the retry.
     */
    private var connectionLost = AppDep.dep.networkChecker?.isNetworkAvailable() == false

    init {
        val connectivityManager = AppDep.dep.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                if (connectionLost) {
                    connectionLost = false
                    ParamUIEvent(UIEventMessageType.CONNECTIVITY_FAIL_RETRY)
                }
            }

            override fun onLost(network: Network) {
                connectionLost = true
            }
        })
    }
}
