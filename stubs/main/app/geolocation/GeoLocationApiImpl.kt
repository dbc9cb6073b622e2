// Stand-in for the app's geolocation-compliance API, which wraps a vendor SDK that is not served
// on Maven Central. It keeps the configuration and listener it is given and never reports an
// update; it names no SDK build config.
package app.geolocation

import com.calbeza.orchestrator.geolocation.GeoLocationApi
import com.calbeza.orchestrator.geolocation.GeoLocationConfigurationProvider

class GeoLocationApiImpl : GeoLocationApi {

    private var configuration: GeoLocationConfigurationProvider? = null
    private var listener: GeoLocationConfigurationProvider? = null

    override val buildConfig: String? = null

    override val geoComplyBuildConfig: String? = null

    override fun init(configuration: GeoLocationConfigurationProvider) {
        this.configuration = configuration
    }

    override fun setGeoLocationUpdateListener(listener: GeoLocationConfigurationProvider) {
        this.listener = listener
    }
}
