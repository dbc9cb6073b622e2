package com.calbeza.orchestrator.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.calbeza.orchestrator.AppDep

/**
 * Tells whether the device has a network connection to the internet right now.
 */
class NetworkChecker {

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = AppDep.dep.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
