package com.calbeza.orchestrator.interfaces

import android.location.Location

/**
 * Answer of LocationUpdateProvider.getCurrentLocation: one fix, or an error.
 */
interface LocationUpdateListener {
    fun location(location: Location)
    fun error()
}
