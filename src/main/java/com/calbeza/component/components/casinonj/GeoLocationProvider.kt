package com.calbeza.component.components.casinonj

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.enums.AppMarket
import com.calbeza.component.interfaces.DialogCallback
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.SimpleUIEvent
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import events.DataUIEvent
import webviewevents.WebViewResultSender
import state.StateMapper
import states.StateName
import org.greenrobot.eventbus.Subscribe

/**
 * Watches GPS fixes while the user is signed in and checks the state of the first geocoded
 * address. If it is another allowed area, it offers to log in there; the switch itself is applied
 * on logout.
 */
class GeoLocationProvider(app:Context) : BaseProvider() {


    /**
     * The admin area currently applied to the app configuration.
     * It only changes on logout, on a configuration revert or when permissions are requested.
     * **/
    private var currentAdminArea: String = AppMarket.NewJersey.areas[0]

    /**
     * The admin area the app should switch to, taken from the configuration,
     * the last address found for the client or the reverted domain.
     * It may be the same as currentAdminArea.
     */
    private lateinit var requiredAdminArea: String

    /**
     * The android Context of the App or activity
     */
    var context: Context = app


    /**
     * The android Location Manager
     */
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The handler that runs on the geocoder thread
     */
    private var handler: Handler? = null

    /**
     * Address checks run on this background-priority thread, away from the main thread.
     */
    private val geoCoderThread: HandlerThread =
        HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND)


    /**
     * stores each location update and triggers an address check
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
           AppDepComponent.componentDep.orchestratorInterface.clientConstantsProviderInterface.latLngLocation = location
            // The listener only stores the fix. The address check and the next update request run
            // on the geocoder thread.
            handler?.sendEmptyMessage(START_CHECKING)
        }

        override fun onProviderDisabled(provider: String) {

        }

        override fun onProviderEnabled(provider: String) {

        }
    }

    /**
     * The thread must be started before setupHandler, because the handler is built on
     * geoCoderThread.looper.
     */
    init {
        setRequiredAdminArea()
        register()
        geoCoderThread.start()
        setupHandler()
    }

    /**
     * Both event kinds go into the queue and are handled in handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: DataUIEvent<*>) {
        addToUIEventQueue(event)
    }

    /**
     * checking the addresses from the geocoder address manager
     */
    private fun checkLocation() {
        // If there is no address manager or no address list, nothing is checked.
        val addresses = AppDepComponent.componentDep.orchestratorInterface.geocoderAddressManagerInterface?.addresses
        addresses?.let {
            checkTheAddress(it)
        }
    }

    private fun checkTheAddress(addresses: List<Address>) {
        if (addresses.isNotEmpty()) {
            if (AppDepComponent.componentDep.userConstantsInterface?.isUserAuthenticated() == true) {
                // Only the first address is used. An address with a null adminArea is skipped.
                val adminArea = addresses[0].adminArea ?: return
                requiredAdminArea = StateMapper.getAreaCodeForState(StateName(adminArea))
                // The dialog appears only for the New Jersey or Pennsylvania area when it differs
                // from the current one. Otherwise required falls back to current, so a later
                // logout switches nothing.
                if (isAdminAreaAllowed(requiredAdminArea) && currentAdminArea != requiredAdminArea) {
                    presentDialog(requiredAdminArea)
                } else {
                    requiredAdminArea = currentAdminArea
                }

            }
        }
    }


    /**
     * The states that Client see in the Dialog will
     * etc:
     * Login to play in <State/Province>
     */
    private fun createModel(location: String, callback: DialogCallback): DialogModel =
        DialogBuilder.create(TAG)
            .withTitle(context.getString(StringIds.location_changed_dialog))
            .withMessage(
                String.format(
                    context.getString(StringIds.login_to_play_in),
                    context.getString(if (location == "NJ") StringIds.new_jersey else StringIds.pennsylvania)
                )
            )
            .withButtonPositive(context.getString(StringIds.log_in))
            .withButtonNegative(context.getString(StringIds.auth_not_now))
            .withCallback(callback)

    /**
     * get the domain from url to save in app configuration
     */
    private fun getDomain(url: String): String {
        // Defaults to performantDomain. "pa." is tested before "nj." as a plain substring anywhere
        // in the url. The result runs from the match to the end of the url.
        var domain = AppDepComponent.componentDep.clientConstantsInterface.performantDomain
        val paIndex = url.indexOf(PA_DOMAIN)
        if (paIndex != -1) {
            domain = url.substring(paIndex)
        } else {
            val njIndex = url.indexOf(NJ_DOMAIN)
            if (njIndex != -1) {
                domain = url.substring(njIndex)
            }
        }
        return domain
    }

    /**
     * check if required Address is allowed to be selected before creating custome Dialog
     */
    private fun isAdminAreaAllowed(requiredAdminArea: String): Boolean = (AppMarket.NewJersey.areas[0] == requiredAdminArea
            || AppMarket.Pennsylvania.areas[0] == requiredAdminArea)

    /**
     * presenting the new Address/State inside a custome dialog
     * if client decide positive to login to the new Address the App will Log out
     * if the client declines, location updates are stopped
     */
    private fun presentDialog(adminArea: String) {
        // Positive reports the state as not valid and logs out; the area switch then happens on
        // AUTH_LOGGED_OUT. Negative stops updates but leaves isLocationUpdateStarted set, so
        // requestPermissions will not restart them.
        UIEventDispatcher(
            UIEventMessageType.SHOW_STATE_CHANGED_DIALOG,
            createModel(adminArea, object : DialogCallback {
                override fun onConfirmedPositive(bundle: Bundle?) {
                    WebViewResultSender.invoke(WebViewResult.GEOLOCATION_STATE_UPDATED_TO_NOT_VALID)
                    AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited.logout()
                }

                override fun onConfirmedNegative(bundle: Bundle?) {
                    stopUpdatingLocation()
                }
            })
        )
    }

    private fun getAdminArea(performanceDomain: String): String {
       // Only a value starting with "pa." (after any scheme) maps to Pennsylvania. Any other value,
       // including an empty one, maps to New Jersey.
       return  (if (performanceDomain.substringAfter("://").startsWith(PA_DOMAIN))  AppMarket.Pennsylvania else AppMarket.NewJersey).areas[0]
    }

    /**
     * initialize the required Admin area var
     */
    private fun setRequiredAdminArea() {
        // A null configured area is mapped as "". Without a configured location, New Jersey is
        // assumed.
        val market = if (AppDepComponent.componentDep.orchestratorInterface.clientConstantsProviderInterface.isLocationFromConfiguration()) {
            val adminArea = AppDepComponent.componentDep.orchestratorInterface.clientConstantsProviderInterface.adminArea
            StateMapper.mapStates(adminArea ?: "")
        } else { AppMarket.NewJersey }
        requiredAdminArea = market.areas[0]
    }


    /**
     * setup the handler that will trigger
     * the request and start Checking the Address
     */
    private fun setupHandler() {
        if (handler == null) {
            handler = object : Handler(geoCoderThread.looper) {
                override fun handleMessage(msg: Message) {
                    // Other message codes are ignored. Each check requests updates again;
                    // re-registering the same listener replaces the earlier request.
                    if (msg.what == START_CHECKING) {
                        checkLocation()
                        startUpdatingLocation()
                    }
                }
            }
        }
    }

    /**
     * this will check these before requesting location updates
     * #1 is client authenticated
     * #2 clint location is not from configuration
     * #3 GPS and network location providers are enabled
     * #4 app has access to fine location
     * #5 app has access to coarse location
     */
    private fun startUpdatingLocation() {
        // If any condition fails, nothing is requested and the started flag is unchanged.
        if (AppDepComponent.componentDep.userConstantsInterface?.isUserAuthenticated() == true) {
            if(!AppDepComponent.componentDep.orchestratorInterface.
                clientConstantsProviderInterface.isLocationFromConfiguration()){
                if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                        isLocationUpdateStarted = true
                        // Fixes arrive at most every 5000 ms and 5 m, from GPS only, although both
                        // providers must be enabled.
                        locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            LOCATION_CHECK_MIN_TIME,
                            LOCATION_CHECK_MIN_DISTANCE,
                            locationListener
                        )
                    }
                }
            }
        }
    }
    /**
     * stop requesting Location
     */
    private fun stopUpdatingLocation() {
        // Does not clear isLocationUpdateStarted.
        locationManager.removeUpdates(locationListener)
    }

    override fun handleIncomingEvents(){
        val event = uiEvent

        when(event.uiEventType) {
            UIEventMessageType.AUTH_LOGGED_OUT -> {
                val orchestratorInterface = AppDepComponent.componentDep
                // The area switch is applied only after logout. Only the admin area is passed to
                // the configuration, then the user is reset and authentication starts again.
                if (currentAdminArea != requiredAdminArea) {
                    currentAdminArea = requiredAdminArea

                    orchestratorInterface.dynamicConstantsInterface.updateApplicationConfiguration(
                        null,
                        null,
                        currentAdminArea
                    )
                    orchestratorInterface.orchestratorInterface.authenticationProviderInterfaceLimited.resetUser()
                    orchestratorInterface.orchestratorInterface.authenticationProviderInterfaceLimited.authenticate()
                }

            }
            UIEventMessageType.APP_CONFIGURATION_REVERT ->{
               // A String payload is taken as the url; anything else falls back to
               // baseWebProductURL.
               val prefUrl =  when(val data = event.dataObject) {
                    is String -> data
                    else -> AppDepComponent.componentDep.clientConstantsInterface.baseWebProductURL
                }
                requiredAdminArea =  getAdminArea(prefUrl)

                if (currentAdminArea != requiredAdminArea) {
                    currentAdminArea = requiredAdminArea
                    AppDepComponent.componentDep.dynamicConstantsInterface.updateApplicationConfiguration(
                        getDomain(prefUrl),
                        null,
                        currentAdminArea
                    )
                }
            }
            else -> {}
        }

        super.handleIncomingEvents(event)
    }

    /**
     * This provider is never shut down.
     */
    override fun isShutdownRequired(): Boolean = false

    fun requestPermissions() {
        // Runs only until updates have started once. It first resets the current area from the
        // configured one.
        if (!isLocationUpdateStarted) {
            val adminArea = AppDepComponent.componentDep.orchestratorInterface
                .clientConstantsProviderInterface.adminArea ?: ""

            currentAdminArea =  StateMapper.mapStates(adminArea).areas[0]

            startUpdatingLocation()
        }
    }

    companion object {
        private val TAG = GeoLocationProvider::class.java.canonicalName ?: ""
        private const val LOCATION_CHECK_MIN_DISTANCE = 5f
        private const val LOCATION_CHECK_MIN_TIME = 5000L
        private const val START_CHECKING = 1232
        const val THREAD_NAME = "GEO_CODER_THREAD"
        const val NJ_DOMAIN = "nj."
        const val PA_DOMAIN = "pa."
        /**
         * Held in the companion, so the flag is shared by all instances for the life of the
         * process.
         */
        private var isLocationUpdateStarted = false
    }
}
