/*
 * Opens an OAuth sign-in URL in an external browser and reports the result to the page's
 * JavaScript. openUrl sets newIntentStatus to WAITING. The host then forwards onActivityResult and
 * onNewIntent, and both are posted to a main-looper handler. That handler re-posts every half
 * second until the orchestrator pipeline has completed. A redirect intent carrying the callback
 * path cancels any pending activity-result message and is parsed into a code or an error,
 * formatted for Trustly or for MitID according to oauthProviderType. If the activity result is
 * handled first while still WAITING, an "Unknown" error is sent and later redirects are only
 * logged.
 */
package com.calbeza.component.components.webviews.oath

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.enums.ActivityRequestCodes
import com.calbeza.component.enums.LogLevel
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.utilities.UrlUtils
import webviewbase.JsCallbackBuilder
import uimessages.JsEvaluator
import uimessages.UrlUiEventMessage

internal class NavOauthProvider : BaseProvider() {
    /**
     * Selects the JavaScript callback target and parameter set. It must be set before the redirect
     * or activity result is processed.
     */
    var oauthProviderType: OauthProviderType = OauthProviderType.DEFAULT

    val isSupported: Boolean = true

    override fun handleIncomingEvents() {
    }

    fun openUrl(uiEventMessage: UrlUiEventMessage<Any>, fromActivity: Activity) {
        // The status becomes WAITING before the URL is checked, so it is set even when nothing is
        // opened.
        newIntentStatus = IntentStatus.WAITING

        uiEventMessage.url?.let {
            if (it.isNotEmpty()) {
                AppDepComponent.componentDep
                    .utilityInterface
                    .openExternalUrl(it, fromActivity, REQUEST_CODE)
            }
        }
    }

    fun handleOauth(callback: String, url: String) {
        UrlUiEventMessage(url)
    }

    override fun isShutdownRequired(): Boolean {
        return true
    }

    ////////////////////////////////////////////////////////////////
    // region Oauth MitID Implementation
    ////////////////////////////////////////////////////////////////
    data class NavOauthRedirectResponse(private val dataString: String) {
        /**
         * Each value is the matching query parameter of the redirect URL, or an empty string when
         * it is absent, so callers test isNotEmpty rather than null.
         */
        val oauthCode: String
        val error: String
        val errorDescription: String

        init {
            oauthCode = UrlUtils.asUrlString(dataString).getParamVal(CODE) ?: ""
            error = UrlUtils.asUrlString(dataString).getParamVal(ERROR) ?: ""
            errorDescription = UrlUtils.asUrlString(dataString).getParamVal(ERROR_DESCRIPTION) ?: ""
        }
    }

    /**
     * Running on the main looper serialises both callbacks on the UI thread and allows the delayed
     * retries below.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_ON_ACTIVITY_RESULT -> handleOnActivityResult()
                MSG_ON_NEW_INTENT -> handleOnNewIntent(msg)
            }
        }
    }
    /**
     * Moves NONE to WAITING in openUrl, then to TIMED_OUT if the activity result wins, or to
     * RECEIVED if the redirect wins.
     */
    private var newIntentStatus = IntentStatus.NONE

    private fun handleOnActivityResult() {
        if (!AppDepComponent.componentDep.orchestratorInterface.hasPipelineCompleted) {
            // Polls every 500 ms until the pipeline is ready, since the JavaScript evaluation
            // needs it.
            handler.sendEmptyMessageDelayed(MSG_ON_ACTIVITY_RESULT, HALF_SECOND_MS)
            return
        }

        // A failure is reported only if no redirect has arrived yet. After RECEIVED or TIMED_OUT
        // this does nothing.
        if (newIntentStatus == IntentStatus.WAITING) {
            newIntentStatus = IntentStatus.TIMED_OUT

            val callbackBuilder =
                if (oauthProviderType == OauthProviderType.TRUSTLY) JsCallbackBuilder(
                    OAUTH_COMPLETE, "ns_hostprotocollib_protocol.WebkitProtocol.Callback",
                    false, false
                )
                else JsCallbackBuilder(OAUTH_COMPLETE, "window", true)

            callbackBuilder.addParameter(ERROR, "Unknown")
            callbackBuilder.addParameter(ERROR_DESCRIPTION, "The operation wasnt completed")
            JsEvaluator(callbackBuilder.asEvaluateJavaScriptString)
        }
    }

    private fun handleOnNewIntent(msg: Message) {
        if (!AppDepComponent.componentDep.orchestratorInterface.hasPipelineCompleted) {
            // A copy is posted because the looper recycles the original message once handleMessage
            // returns.
            val message = Message.obtain(msg)
            handler.sendMessageDelayed(message, HALF_SECOND_MS)
            return
        }

        val callbackPath = msg.data.getString(CALLBACK_PATH_KEY)
        // The path match ignores case. Intents without the callback path are dropped here.
        if (callbackPath != null && callbackPath.contains(OAUTH_CALLBACK_PATH, true)) {
            // A redirect that arrives after the timeout failure was already sent is logged and not
            // forwarded to JavaScript.
            if (newIntentStatus == IntentStatus.TIMED_OUT) {
                AppDepComponent.componentDep
                    .orchestratorInterface
                    .logger
                    .log(LogLevel.WARN, "Oauth intent received after timeout period", null, null)
                return
            }
            newIntentStatus = IntentStatus.RECEIVED
            handleOauthExternalCallback(callbackPath)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The one-second delay lets a redirect cancel the timeout. For example, if the result
        // arrives at 0 ms, the check is due at 1000 ms; a redirect at 200 ms calls removeMessages,
        // so no error is sent.
        handler.sendEmptyMessageDelayed(MSG_ON_ACTIVITY_RESULT, ONE_SECOND_MS)
    }

    fun onNewIntent(intent: Intent) {
        intent.dataString?.let {
            // Non-matching intents return early and leave any pending activity-result message in
            // place.
            if (!it.contains(OAUTH_CALLBACK_PATH, true)) return

            handler.removeMessages(MSG_ON_ACTIVITY_RESULT)
            val messageBundle = Bundle()
            messageBundle.putString(CALLBACK_PATH_KEY, it)

            val message = Message.obtain(handler, MSG_ON_NEW_INTENT)
            message.data = messageBundle
            handler.sendMessage(message)
        }
    }

    private fun handleOauthExternalCallback(uri: String) : Boolean {
        // Both DEFAULT and MIT_ID take the MitID format.
        return if (oauthProviderType == OauthProviderType.TRUSTLY) handleOauthCompleteTrustly(uri)
                else handleOauthCompleteMitId(uri)
    }

    private fun handleOauthCompleteTrustly(url: String) : Boolean {
        val response = NavOauthRedirectResponse(url)

        val callbackBuilder = JsCallbackBuilder(OAUTH_COMPLETE, "ns_hostprotocollib_protocol.WebkitProtocol.Callback", false, false)
        // when runs only the first matching branch, so exactly one parameter is added. For
        // example, "?error=x&error_description=y" sends only error=x, and a URL with neither sends
        // the whole URL as "url".
        when {
            response.error.isNotEmpty() -> callbackBuilder.addParameter(ERROR, response.error)
            response.errorDescription.isNotEmpty() -> callbackBuilder.addParameter(ERROR_DESCRIPTION, response.errorDescription)
            response.error.isEmpty() && response.errorDescription.isEmpty() -> callbackBuilder.addParameter("url", url)
        }

        JsEvaluator(callbackBuilder.asEvaluateJavaScriptString)

        return true
    }

    private fun handleOauthCompleteMitId(url: String) : Boolean {
        val response = NavOauthRedirectResponse(url)

        val callbackBuilder = JsCallbackBuilder(OAUTH_COMPLETE, "window", true)
        val urlScheme = AppDepComponent.componentDep.resources.getString(StringIds.app_scheme)
        when {
            response.oauthCode.isNotEmpty() -> {
                callbackBuilder.addParameter(CODE, response.oauthCode)
                callbackBuilder.addParameter("supportsAppSwitching", true)
                callbackBuilder.addParameter("callbackurl", "${urlScheme}://${OAUTH_CALLBACK}")
            }
            response.error.isNotEmpty() -> callbackBuilder.addParameter(ERROR, response.error)
            response.errorDescription.isNotEmpty() -> callbackBuilder.addParameter(ERROR_DESCRIPTION, response.errorDescription)
            // Fallback when the redirect carries no code, error or description.
            response.oauthCode.isEmpty() && response.error.isEmpty() && response.errorDescription.isEmpty() -> {
                //default, unhandled error
                callbackBuilder.addParameter(ERROR, "Unknown")
                callbackBuilder.addParameter(ERROR_DESCRIPTION, "No auth code or error found in url")
            }
        }

        JsEvaluator(callbackBuilder.asEvaluateJavaScriptString)
        return true
    }

    enum class OauthProviderType(val type: Int) {
        DEFAULT(0),
        MIT_ID(1),
        TRUSTLY(2);

        companion object {
            /**
             * Unknown values map to DEFAULT; for example, fromInt(5) returns DEFAULT.
             */
            fun fromInt(type: Int) = values().firstOrNull() { it.type == type } ?: DEFAULT
        }
    }

    enum class IntentStatus { NONE, WAITING, TIMED_OUT, RECEIVED }
    //endregion Nav Oauth MitID Implementation

    companion object {
        private const val OAUTH_COMPLETE = "NAV_OAUTH_COMPLETE"
        const val OAUTH_HOST = "https://games.example/"
        const val OAUTH_CALLBACK_HOST = "oauth"
        /**
         * Resolves to "oauth/external/callback", the host plus the path matched in redirect
         * intents.
         */
        const val OAUTH_CALLBACK = OAUTH_CALLBACK_HOST + "/external/callback"
        const val OAUTH_CALLBACK_PATH = "/external/callback"

        const val MSG_ON_ACTIVITY_RESULT = 1
        const val MSG_ON_NEW_INTENT = 2
        private const val HALF_SECOND_MS = 500L
        private const val ONE_SECOND_MS = 1000L
        private val REQUEST_CODE: Int = ActivityRequestCodes.OAUTH_URL.requestCode
        const val CALLBACK_PATH_KEY: String = "CallbackPath"
        const val CODE: String = "code"
        const val ERROR: String = "error"
        const val ERROR_DESCRIPTION: String = "error_description"
    }
}
