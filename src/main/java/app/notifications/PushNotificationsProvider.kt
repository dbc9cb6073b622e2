/*
 * Connects the app's message bus, the Android notification permission and Firebase push tokens to
 * Braze. UI events queued by onEventMessage are drained in handleIncomingEvents. A login fetches
 * the Firebase token and sends it to the server only if it differs from the stored one. The
 * server's reply either stores the returned PushTokenDomain and configures Braze from it, or
 * clears the stored domain. The token and the domain (as Gson JSON) are kept in the client prefs.
 * registerForNotificationsPermissionResult must run before requestNotificationsPermission, which
 * uses the launcher and activity it sets.
 */
package app.notifications

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.calbeza.component.AppDepComponent
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.orchestrator.providers.EnabledFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.activities.MainActivity
import com.calbeza.orchestrator.auth.AuthDep
import com.calbeza.orchestrator.feeds.pushNotifications.PushTokenDomain
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.push.BrazeFirebaseMessagingService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calbeza.component.uiEvents.UIEventMessage
import org.greenrobot.eventbus.Subscribe

class PushNotificationsProvider(private val application: Application) : BaseProvider(),
    PushNotificationsHandler {
    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33; below that,
     * requestNotificationsPermission treats the permission as granted without asking.
     */
    private val requiresPermissionForNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    private var braze: Braze? = null
    private var existingPushToken = ""
    /**
     * Holds the token sent in the pending registration request until the server replies, when the
     * success handler persists it as the existing token.
     */
    private var tokenToRegister = ""
    private var registerPushTokenDomain: PushTokenDomain? = null
    private var hasNotificationPermissionGranted = false
    /**
     * Prevents adding the Braze lifecycle listener twice, since initBrazeIfAppHasStoredData can
     * run on every permission grant and every successful registration.
     */
    private var isBrazeLifecycleCallbackRegistered = false

    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var activity: AppCompatActivity

    private val applicationContext get() = AppDep.dep.appContext

    init {
        register() // "register" message bus
    }

    private fun getExistingPushToken(): String {
        // A missing token becomes an empty string, so the comparison in
        // tryRegisterNewTokenWithServer never sees null.
        return AppDepComponent.componentDep.clientRelatedPrefsInterface.retrieveToken() ?: ""
    }

    private fun getRegisterPushTokenDomain(): PushTokenDomain? {
        val registerPushTokenDomainString = AppDepComponent.componentDep.clientRelatedPrefsInterface.retrievePushDataObject()
        // Malformed JSON gives null, and so does the JSON null written by
        // setRegisterPushTokenDomain(null); either way Braze stays unconfigured.
        return try {
            Gson().fromJson(registerPushTokenDomainString, PushTokenDomain::class.java)
        } catch (e: JsonSyntaxException){
            null
        }
    }

    /**
     * Reached when the server reports success without a PushTokenDomain: the pending token is
     * dropped and the existing token stays as it was.
     */
    private fun handleBrazeNotEnabledForCountry() {
        tokenToRegister = ""
        setRegisterPushTokenDomain(null)
    }

    private fun handleOnSuccessfulPushTokenRegistration(registerPushTokenDomain: PushTokenDomain) {
        // The pending token must be persisted before tokenToRegister is cleared, or the confirmed
        // token would be lost.
        setExistingPushToken(tokenToRegister)
        tokenToRegister = ""
        setRegisterPushTokenDomain(registerPushTokenDomain)
    }

    private fun initBrazeIfAppHasStoredData() {
        val storedPushTokenDomainObject = getRegisterPushTokenDomain()
        if (storedPushTokenDomainObject != null) {
            val brazeConfig = BrazeConfig.Builder()
                .setApiKey(storedPushTokenDomainObject.apiKey ?: "")
                .setCustomEndpoint(storedPushTokenDomainObject.domain ?: "")
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setHandlePushDeepLinksAutomatically(true)
                .build()
            // Braze is configured before getInstance so the instance uses this key and endpoint,
            // then switched to the stored user with the last token the server confirmed.
            Braze.configure(applicationContext, brazeConfig)
            braze = Braze.getInstance(applicationContext).apply {
                changeUser(storedPushTokenDomainObject.userHash)
                registeredPushToken = getExistingPushToken()
            }
            registerBrazeActivityLifecycleCallback()
        }
    }

    private fun registerBrazeActivityLifecycleCallback() {
        // Skipped when Play Services is missing or the brand feature is off, even though Braze may
        // already have been configured by the caller.
        if (!isPushNotificationsFeatureAvailable() || isBrazeLifecycleCallbackRegistered){
            return
        }
        isBrazeLifecycleCallbackRegistered = true
        // Attached to the Application, so it covers every activity for the rest of the process.
        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(true, true)
        )
    }

    /**
     * Clears the Braze reference and the stored domain; the persisted push token is kept.
     */
    private fun reset() {
        braze = null
        setRegisterPushTokenDomain(null)
    }

    private fun setExistingPushToken(value: String) {
        existingPushToken = value
        AppDepComponent.componentDep.clientRelatedPrefsInterface.saveToken(existingPushToken)
    }

    private fun setHasNotificationPermissionGranted(value: Boolean) {
        hasNotificationPermissionGranted = value

        // A grant configures Braze from stored data, a denial clears it, and both post
        // GOT_NOTIFICATIONS_PERMISSION_RESULT.
        if (value){
            initBrazeIfAppHasStoredData()
        } else {
            reset()
        }

        UIEventMessage.invoke(UIEventMessageType.GOT_NOTIFICATIONS_PERMISSION_RESULT)
    }

    private fun setRegisterPushTokenDomain(value: PushTokenDomain?) {
        registerPushTokenDomain = value
        AppDepComponent.componentDep.clientRelatedPrefsInterface.savePushData(Gson().toJson(registerPushTokenDomain))
    }

    private fun tryRegisterNewTokenWithServer() {
        // hasNotificationPermissionGranted starts false, so nothing is registered until a
        // permission result arrives in this process.
        if (isPushNotificationsFeatureAvailable() && hasNotificationPermissionGranted) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener

                val token = task.result
                // Example: stored "a", Firebase returns "b", so the request carries old "a" and
                // new "b"; if Firebase returns "a" again, nothing is sent.
                if (!token.isNullOrEmpty() && token != getExistingPushToken()) {
                    tokenToRegister = token
                    // The server's answer comes back later as a REGISTER_PUSH_TOKEN_* UI event
                    // handled in handleIncomingEvents.
                    AppDep.dep.contentProvider.registerPushToken(getExistingPushToken(), token)
                }
            }
        }
    }

    override fun handleIncomingEvents() {
        // Drains the whole queue per call; every event, handled or not, is also passed to the base
        // provider.
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.CLIENT_DID_LOGIN_SUCCESSFULLY -> {
                    tryRegisterNewTokenWithServer()
                }
                UIEventMessageType.REGISTER_PUSH_TOKEN_SUCCESS_MESSAGE -> {
                    val pushTokenDomain = uiEvent.dataObject as? PushTokenDomain
                    if (pushTokenDomain != null) {
                        handleOnSuccessfulPushTokenRegistration(pushTokenDomain)
                        initBrazeIfAppHasStoredData()
                    } else {
                        handleBrazeNotEnabledForCountry()
                    }
                }
                UIEventMessageType.REGISTER_PUSH_TOKEN_FAILURE_MESSAGE -> {
                    reset()
                }
                else -> {
                    // not an interesting message
                }
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun handleOnMessageReceived(
        context: Context,
        remoteMessage: RemoteMessage
    ): Boolean {
        // Returns whether Braze recognised and handled the message, leaving other messages to the
        // caller.
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, remoteMessage)
    }

    override fun handleOnNewTokenReceived() {
        // Token changes while logged out are ignored; the login event retries registration later.
        if (!AuthDep.dep.user.userAuthenticationData.isAuthenticated) return
        tryRegisterNewTokenWithServer()
    }

    override fun isPushNotificationsFeatureAvailable(): Boolean {
        val googlePlayServicesAvailable = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(AppDep.dep.appContext) ==
                ConnectionResult.SUCCESS
        val featureEnabledForBrand = AppDep.dep.isFeatureEnabled(EnabledFeaturesProvider.Feature.BRAZE_ENABLED)

        return googlePlayServicesAvailable && featureEnabledForBrand
    }

    override fun isShutdownRequired(): Boolean {
        return false
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage<Any>) {
        // Only queues the message; processing waits for handleIncomingEvents.
        this.addToUIEventQueue(eventMessage)
    }

    override fun registerForNotificationsPermissionResult(activity: AppCompatActivity) {
        this.activity = activity
        // androidx requires registerForActivityResult before the activity is started, so this must
        // run early in its setup.
        notificationPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            setHasNotificationPermissionGranted(isGranted)
        }
    }

    override fun requestNotificationsPermission() {
        if (requiresPermissionForNotifications) {
            (activity as? MainActivity)?.setPermissionsRequestResultReceiver(null)
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            setHasNotificationPermissionGranted(true)
        }
    }
}
