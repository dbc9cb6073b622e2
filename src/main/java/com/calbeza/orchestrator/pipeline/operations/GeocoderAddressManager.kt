package com.calbeza.orchestrator.pipeline.operations

import android.location.Address

/**
 * The addresses the geocoder found for the user's location, for the checks of markets split by
 * state. None are known until a location has been geocoded.
 */
class GeocoderAddressManager {

    var addresses: List<Address>? = null
        private set
}
