package com.calbeza.orchestrator.geolocation

/**
 * The geolocation-compliance check the app can run (a vendor SDK behind it): set up with its
 * configuration and told where to report its updates. Its build configs name the SDK's versions.
 */
interface GeoLocationApi {
    val buildConfig: String?
    val geoComplyBuildConfig: String?
    fun init(configuration: GeoLocationConfigurationProvider)
    fun setGeoLocationUpdateListener(listener: GeoLocationConfigurationProvider)
}
