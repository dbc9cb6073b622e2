/*
 * Every check runs through checkFingerprint, which needs initBiometric to have given an activity
 * that is still alive and has a fingerprint sensor; without one it reports false at once.
 * LoginUIEvents from the event bus are only queued on delivery, and handleIncomingEvents acts on
 * them later: FINGERPRINT_PERFORM starts the login, and a failed fingerprint login brings up the
 * password login. Setup writes the verification code to one preferences entry, and login reads it
 * back from there.
 */
package com.calbeza.component.components.login

import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.interfaces.AcceptanceListener
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.auth.AuthCookies
import com.calbeza.orchestrator.auth.AuthDep
import com.calbeza.orchestrator.auth.AuthPreferences
import com.calbeza.orchestrator.auth.AuthenticationConstants
import com.calbeza.orchestrator.feeds.SetAltAuthFeed
import loginevents.LoginUIEvents
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import java.security.SecureRandom

/**
 * The fingerprint login of the components, on devices with a fingerprint sensor. Set up after a
 * login: the fingerprint is checked, then a verification code is set up with the server as the
 * fingerprint method (SetAltAuthFeed) and kept on the device. A fingerprint login
 * (FINGERPRINT_PERFORM) checks the fingerprint and sends the kept code; a cancelled check or a
 * failed login leaves the password login.
 */
class FingerprintProvider : AuthenticationBaseProvider() {

    companion object {
        /**
         * Preferences key of the code made at setup; while it holds nothing, a fingerprint login
         * falls back to the password login.
         */
        private const val VERIFICATION_CODE = "FINGERPRINT_VERIFICATION_CODE"
    }

    /**
     * Held weakly so the provider does not keep the activity alive; before initBiometric, or once
     * the activity is collected, there is no sensor and no prompt.
     */
    private var activity: WeakReference<Activity>? = null

    init {
        register()
    }

    fun initBiometric(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    private fun hasFingerprintSensor(): Boolean =
        activity?.get()?.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) == true

    /**
     * False when the auth dependencies or the members service are missing; true only for a
     * signed-in user on a device with a sensor, whose fingerprint login is allowed and not yet
     * enabled.
     */
    fun shouldOfferFingerprintLogin(): Boolean {
        val auth = AuthDep.getDep() ?: return false
        val membersService = auth.membersServiceManager ?: return false
        return hasFingerprintSensor() && auth.user.isAuthenticated && membersService.isFingerprintAuthenticationAllowed &&
            !auth.user.userAuthenticationData.fingerprintIsEnabled()
    }

    fun offerFingerprintSetup(completion: AcceptanceListener) {
        checkFingerprint({ accepted ->
            if (accepted) {
                // nextInt(9000) gives 0 to 8999, so the code is always four digits, 1000 to 9999;
                // it is stored on the device before the request goes out.
                val code = (SecureRandom().nextInt(9000) + 1000).toString()
                val auth = AuthDep.getDep()
                AuthPreferences(auth.applicationContext).persistString(VERIFICATION_CODE, code)
                SetAltAuthFeed.sendRequestMessage(auth.user.userAuthenticationData.deviceID ?: "", code,
                    AuthCookies().anySessionToken ?: "", AuthenticationConstants.AuthMethods.Fingerprint.loginType)
            }
            // The completion reports only the fingerprint check, not the server's answer to the
            // request.
            completion.onComplete(accepted)
        })
    }

    private fun login() {
        checkFingerprint({ accepted ->
            val auth = AuthDep.getDep()
            val code = AuthPreferences(auth.applicationContext).loadString(VERIFICATION_CODE, null)
            // A recognised finger with no stored code still goes to the password login.
            if (accepted && code != null) {
                auth.loginManager.setupForFingerprintLogin()
                auth.loginManager.executeFingerprintLoginRequest(code)
            } else {
                auth.standardLoginProvider.presentStandardLogin()
            }
        })
    }

    /** Asks for the fingerprint; the result says whether it was recognised. */
    private fun checkFingerprint(result: (Boolean) -> Unit) {
        val activity = activity?.get()
        if (activity == null || !hasFingerprintSensor()) {
            result(false)
            return
        }
        val strings = AppDepComponent.componentDep.stringsProvider
        BiometricPrompt.Builder(activity)
            .setTitle(strings?.getString("Auth", "LogIn", R.string.log_in) ?: activity.getString(R.string.log_in))
            .setNegativeButton(strings?.getString("Auth", "Cancel", R.string.cancel) ?: activity.getString(R.string.cancel),
                activity.mainExecutor) { _, _ -> result(false) }
            .build()
            .authenticate(CancellationSignal(), activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                // An unrecognised finger goes to onAuthenticationFailed, which is not overridden,
                // so the prompt stays open and no result comes until success, an error or the
                // cancel button.
                override fun onAuthenticationSucceeded(authResult: BiometricPrompt.AuthenticationResult?) = result(true)

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) = result(false)
            })
    }

    @Subscribe
    fun onEventMessage(event: LoginUIEvents) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = uiEvent
            when (event.uiEventType) {
                UIEventMessageType.FINGERPRINT_PERFORM -> login()
                UIEventMessageType.FINGERPRINT_LOGIN_DID_FAIL -> AuthDep.getDep().standardLoginProvider.presentStandardLogin()
                else -> Unit
            }
            // Each event, whatever its type, is then handed to the base handler.
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired() = true
}
