/*
 * Wraps a Google Pay client so a web layer can check whether payment is possible, start a payment,
 * and receive the result through PaymentStatusMessage events. The string form of isReadyToPay
 * first checks the store flavor and the Play services version. If those pass, it records the
 * allowed networks and the credit card flag on the shared provider, then reports the client's
 * answer asynchronously. requestPayment hands a payment task to AutoResolveHelper.
 * handlePaymentResult then keeps the returned PaymentData, and a later queryPaymentResponseWaiting
 * call sends its token once and clears it. The client exists only when the constructor got a
 * non-null context.
 */
package app.googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.calbeza.component.AppDepComponent
import com.calbeza.component.Log
import com.calbeza.component.enums.ActivityRequestCodes
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.enums.Store
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import webviewbase.JsCallbackBuilder
import messaging.PostMessageEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashSet
import java.util.Locale

class GooglePayProvider(context: Context?) {

    companion object {
        private const val SUCCESS = "success"
        private const val MEMBERS_SUPPORTED_RESPONSE_SUPPORTED = "supported"
        private const val MEMBERS_SUPPORTED_RESPONSE_NOTSUPPORTED = "notsupported"
        private const val MEMBERS_SUPPORTED_RESPONSE_AVAILABLE = "available"
        /**
         * isSupported compares the installed Play services version code against this value.
         */
        private const val MINIMUM_SERVICES_VERSION = 11400000
        /**
         * Request code passed to AutoResolveHelper; the getter below exposes it so the activity
         * can match its result callback.
         */
        private val GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE = ActivityRequestCodes.GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE.requestCode
        private const val GOOGLEPAY_COMPLETE_PAYMENT = "GOOGLEPAY_COMPLETE_PAYMENT"
        private const val IS_READY_TO_PAY_FAILED = "isReadyToPay failed"
        private const val GOOGLE_PAYMENT_ERROR_PARSE_JSON = "GooglePay payment error: failed to parse json response"
        private const val GOOGLE_PAYMENT_ERROR = "GooglePay payment error"

        fun getGOOGLEPAY_PAYMENT_DATA_REQUEST_CODE() = GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE

        /**
         * Network and card settings are written to this dependency-provided instance, which need
         * not be the one running the call.
         */
        private fun getGooglePayProvider() = AppDepComponent.componentDep.googlePayProvider

        private fun onReadyToPayResult(task: Task<Boolean>) {
            val result: Boolean = try {
                // getResult rethrows ApiException, and comparing with true turns a null result
                // into false.
                task.getResult(ApiException::class.java) == true
            } catch (e: ApiException) {
                Log.log(LogLevel.WARN, IS_READY_TO_PAY_FAILED, e)
                false
            }

            // A ready client reports "available". A client that is not ready reports "supported",
            // because the device passed isSupported before the request was made.
            PaymentStatusMessage.invoke(
                if (result) UIEventMessageType.GOOGLEPAY_SUPPORTED_RESPONSE else UIEventMessageType.GOOGLEPAY_SUPPORTED_RESPONSE,
                if (result) MEMBERS_SUPPORTED_RESPONSE_AVAILABLE else MEMBERS_SUPPORTED_RESPONSE_SUPPORTED
            )
        }
    }

    /**
     * Assigned only in init when the context is non-null; any later use without it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googlePayPaymentsClient: PaymentsClient
    /**
     * A single slot between handlePaymentResult and queryPaymentResponseWaiting, so a newer result
     * replaces an unread one.
     */
    private var pendingPaymentData: PaymentData? = null
    var creditCardsAllowed: Boolean = false
        private set

    /**
     * Returns the backing set itself, so readers see every later clear and add.
     */
    val allowedNetworks: Set<String>
        get() = networks

    private val store: String?
        get() = AppDepComponent.componentDep.dynamicConstantsInterface.store

    private val networks = HashSet<String>()

    init {
        val environment: Int = AppDepComponent.componentDep.clientConstantsInterface.paymentsEnvironment
        val walletOptionsBuilder = Wallet.WalletOptions.Builder()

        // Only the listed WalletConstants environments are accepted; any other value makes the
        // constructor throw IllegalArgumentException.
        when (environment) {
            WalletConstants.ENVIRONMENT_SANDBOX, WalletConstants.ENVIRONMENT_SANDBOX, WalletConstants.ENVIRONMENT_STRICT_SANDBOX, WalletConstants.ENVIRONMENT_PRODUCTION, WalletConstants.ENVIRONMENT_TEST -> walletOptionsBuilder.setEnvironment(environment)

            else -> throw IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", environment))
        }
        val walletOptions = walletOptionsBuilder.build()
        if (context != null) {
            googlePayPaymentsClient = Wallet.getPaymentsClient(context, walletOptions)
        }
    }

    /**
     * Reads the version code of the Play services package; a missing package yields 0, so
     * isSupported fails.
     */
    private fun getGooglePlayServicesVersion(): Int {
        val packageManager = AppDepComponent.componentDep.appContext.packageManager
        var info: PackageInfo? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                info = packageManager.getPackageInfo("com.google.android.gms", PackageManager.PackageInfoFlags.of(0L))
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    info.longVersionCode.toInt()
                } else {
                    info.versionCode
                }
            }

            // Used below Tiramisu, where the int-flags overload applies.
            info = packageManager.getPackageInfo("com.google.android.gms", 0)
            return info.versionCode

        } catch (e: PackageManager.NameNotFoundException) {
            return 0
        }
    }

    private fun isSupported(): Boolean {
        // Both conditions must hold: the build's store flavor is Google Play and the services
        // version is at least the minimum.
        return store == Store.GooglePlay.flavor() && getGooglePlayServicesVersion() >= MINIMUM_SERVICES_VERSION
    }

    private fun setAllowedNetwork(strNetwork: String) {
        // Uppercasing with Locale.US collapses "visa" and "Visa" into one entry "VISA".
        networks.add(strNetwork.uppercase(Locale.US))
    }

    private fun clearAllowedNetworks() {
        networks.clear()
    }

    // Stores the allowed networks and card setting on the shared provider, then asks the client whether Google Pay is ready
    private fun isReadyToPay(client: PaymentsClient, networkList: List<String>, allowCreditCards: Boolean): Task<Boolean>? {
        // Cleared first so networks from an earlier call do not linger.
        getGooglePayProvider().clearAllowedNetworks()
        for (network in networkList) {
            getGooglePayProvider().setAllowedNetwork(network)
        }
        getGooglePayProvider().creditCardsAllowed = allowCreditCards

        val request: IsReadyToPayRequest? = try {
            val baseRequest = GooglePayRequestBuilder.baseRequest
            val cardPaymentMethod = GooglePayRequestBuilder.cardPaymentMethod
            // Readiness is asked only for the card payment method from the request builder.
            baseRequest.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
            IsReadyToPayRequest.fromJson(baseRequest.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }

        return if (request != null) client.isReadyToPay(request) else null
    }

    /**
     * A null parameter string is parsed as empty. If the builder returns no task or there is no
     * activity, nothing is sent, and a result arrives only through the activity callback.
     */
    fun requestPayment(paymentRequestParams: String?, currentActivity: Activity?){
        val requestParams = PaymentRequestParams(paymentRequestParams)
        val dataRequestInst: Task<PaymentData>? = GooglePayRequestBuilder(googlePayPaymentsClient, requestParams).build()

        if (dataRequestInst != null && currentActivity != null) {
            AutoResolveHelper.resolveTask(dataRequestInst, currentActivity, GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE)
        }
    }

    fun isReadyToPay(strNetworks: String, allowCreditCards: Boolean) {
        if(isSupported()) {
            isReadyToPay(
                googlePayPaymentsClient,
                listOf(*TextUtils.split(strNetworks, ",")), allowCreditCards)?.addOnCompleteListener { task -> onReadyToPayResult(task) }
        }else{
            PaymentStatusMessage.invoke(UIEventMessageType.GOOGLEPAY_SUPPORTED_RESPONSE, MEMBERS_SUPPORTED_RESPONSE_NOTSUPPORTED)
        }
    }

    /**
     * Delivers the stored token at most once: finally clears the slot after success or a JSON
     * failure, and a failure is only logged.
     */
    fun queryPaymentResponseWaiting() {
        val paymentData = pendingPaymentData
        if (paymentData != null) {
            try {
                val paymentMethodData = JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData")
                val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
                val token = tokenizationData.getString("token")

                // NO_WRAP keeps the Base64 text on one line for the event payload.
                val googlePayResponse = Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
                PaymentStatusMessage.invoke(UIEventMessageType.GOOGLEPAY_PAYMENT_RESPONSE_SUCCESS, googlePayResponse)
            } catch (e: JSONException) {
                Log.log(LogLevel.WARN, GOOGLE_PAYMENT_ERROR_PARSE_JSON, e)
            }
            finally {
                pendingPaymentData = null
            }
        }
    }

    /**
     * Branches on the supplied code; any value other than the three listed does nothing.
     */
    fun handlePaymentResult(requestCode: Int, data: Intent?){
        when (requestCode) {
            Activity.RESULT_OK -> {
                data?.let{
                    val paymentData = PaymentData.getFromIntent(it)
                    pendingPaymentData = paymentData
                }
                // Sent even when data is null; the token itself goes out later through
                // queryPaymentResponseWaiting.
                sendPostMessageSuccess()
            }

            Activity.RESULT_CANCELED -> {
                // The user cancelled the payment attempt
                PaymentStatusMessage.invoke(UIEventMessageType.GOOGLEPAY_PAYMENT_RESPONSE_FAIL, null)
            }

            AutoResolveHelper.RESULT_ERROR -> {
                // The status may be null, in which case both logged fields read "unknown".
                val status: Status? = AutoResolveHelper.getStatusFromIntent(data)
                Log.log(LogLevel.WARN, GOOGLE_PAYMENT_ERROR, Throwable(),
                    Log.createExtraParam(Log.ExtraParam.STATUS_CODE, status?.statusCode?.toString() ?: "unknown") +
                        ("STATUS_MESSAGE" to (status?.statusMessage ?: "unknown"))
                    )
                PaymentStatusMessage.invoke(UIEventMessageType.GOOGLEPAY_PAYMENT_RESPONSE_FAIL, null)
            }
        }
    }

    private fun sendPostMessageSuccess() {
        // The completion post message is sent only while this feature flag is enabled.
        if(AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.MembersPostMessaging)) {
            val postMessage = JsCallbackBuilder(GOOGLEPAY_COMPLETE_PAYMENT, "window", true)
            postMessage.addParameter(SUCCESS, true)
            PostMessageEvent.invoke(postMessage)
        }
    }

}
