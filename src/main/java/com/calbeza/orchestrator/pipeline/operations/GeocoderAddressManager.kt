package com.calbeza.orchestrator.pipeline.operations

import android.location.Address
import android.location.Geocoder
import com.calbeza.orchestrator.AppDep

/**
 * The addresses the geocoder finds for the user's last location fix (the client constants'
 * latLngLocation), for the checks of markets split by state. None are known until a fix has been
 * stored, or when the geocoder cannot answer.
 */
class GeocoderAddressManager {

    val geocoder = Geocoder(AppDep.dep.appContext)

    /** Geocoded on each read, on the reader's thread (the lookup blocks). */
    val addresses: List<Address>?
        get() = AppDep.dep.clientConstantsProvider.latLngLocation?.let { location ->
            runCatching { geocoder.getFromLocation(location.latitude, location.longitude, 1) }.getOrNull()
        }
}
