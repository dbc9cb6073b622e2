/*
 * Builds a Google Pay PaymentDataRequest from a PaymentRequestParams and hands it to a
 * PaymentsClient, returning the resulting task. build() first checks the params and, when price
 * and currency are both present, runs the price and currency checks in createTransaction.
 * createPaymentDataRequest then assembles the request JSON: a base object with API version 2.0,
 * merchant info, one CARD payment method carrying a gateway tokenization spec, and the transaction
 * info. Card networks and the credit-card flag come from a GooglePayProvider looked up through
 * AppDepComponent. JSON failures are printed and turn into a null result rather than an exception.
 */
package app.googlepay

import com.calbeza.component.AppDepComponent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

class GooglePayRequestBuilder(private val googlePayPaymentsClient: PaymentsClient, private val details: PaymentRequestParams) {

    companion object {

        /**
         * Looked up on every access rather than cached, so it reflects whatever provider the
         * component holds at that moment.
         */
        private val googlePayProvider: GooglePayProvider
            get() = AppDepComponent.componentDep.googlePayProvider

        /**
         * Each getter call returns a new object, so createPaymentDataRequest can add keys to it
         * without affecting later requests; cardPaymentMethod behaves the same way.
         */
        val baseRequest: JSONObject
            get() = JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)


        val cardPaymentMethod: JSONObject
        get()  = JSONObject().apply {
            put("type", "CARD")

            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("allowCreditCards", googlePayProvider.creditCardsAllowed)
                put("billingAddressRequired", true)

                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            })
        }

        private val allowedCardAuthMethods: JSONArray get () = JSONArray()
            .put("CRYPTOGRAM_3DS")

        /**
         * Wraps the provider's network list in a JSONArray, re-reading it from the provider on
         * each access.
         */
        private val allowedCardNetworks: JSONArray get() =
             JSONArray(googlePayProvider.allowedNetworks)

        private val merchantInfo: JSONObject get() = JSONObject()
            .put("merchantName", "Example Merchant")
    }

    /**
     * Fills itself in init, so constructing it yields the ready PAYMENT_GATEWAY block with the
     * gateway name and merchant id nested under parameters.
     */
    class TokenizationSpecification(details: PaymentRequestParams) : JSONObject() {
        init {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", GatewayParameters(details))
        }

        private class GatewayParameters(details: PaymentRequestParams) : JSONObject() {
            init {
                put("gateway", details.gateway)
                put("gatewayMerchantId", details.merchantId)
            }
        }
    }

    /**
     * The status is fixed to FINAL, so the price in details is sent as the final amount.
     */
    private class TransactionInfo(details: PaymentRequestParams) : JSONObject() {
        init {
            put("totalPrice", details.price)
            put("totalPriceStatus", "FINAL")
            put("countryCode", details.countryCode)
            put("currencyCode", details.currencyCode)
        }
    }

    private fun getGatewayTokenizationSpecification(details: PaymentRequestParams): JSONObject = TokenizationSpecification(details)

    private fun getTransactionInfo(details: PaymentRequestParams): JSONObject = TransactionInfo(details)

    fun build() : Task<PaymentData>? {

        val isValid = details.isValid()

        // Null is returned without contacting the client when the params fail their own check or
        // the request JSON cannot be built.
        if(isValid) {
            val isValid = details.price != null && details.currencyCode != null

            // Only when both values are present; an empty currency or price makes Preconditions
            // throw here.
            if(isValid) createTransaction(details.price!!, details.currencyCode!!)

            createPaymentDataRequest(details)?.let {
                // Hands the payment data request to the payments client
                return googlePayPaymentsClient.loadPaymentData(it)
            }
        }

        return null
    }

    private fun createPaymentDataRequest(details: PaymentRequestParams): PaymentDataRequest? {

        // A JSONException here is printed and yields null; org.json's put drops a key given null,
        // so the card method then has no tokenizationSpecification.
        val tokenizationSpecification = try {
            getGatewayTokenizationSpecification(details)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        return createPaymentDataRequest(details, tokenizationSpecification)
    }

    /**
     * totalPriceStatus is fixed at 3, so the range check passes and the status-3 branch requires a
     * non-empty totalPrice.
     */
    private fun createTransaction(totalPrice: String, currencyCode: String): com.google.android.gms.wallet.TransactionInfo {
        return com.google.android.gms.wallet.TransactionInfo().apply {
            totalPriceStatus = 3
            this.totalPrice = totalPrice
            this.currencyCode = currencyCode
            Preconditions.checkNotEmpty(this.currencyCode, "currencyCode must be set!")
            if (!(totalPriceStatus == 1 || totalPriceStatus == 2 || totalPriceStatus == 3)) {
                throw IllegalArgumentException("totalPriceStatus must be set to one of WalletConstants.TotalPriceStatus!")
            } else {
                if (totalPriceStatus == 2) {
                    Preconditions.checkNotEmpty(this.totalPrice, "An estimated total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED!")
                }

                if (totalPriceStatus == 3) {
                    Preconditions.checkNotEmpty(this.totalPrice, "An final total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_FINAL!")
                }

            }
        }
    }

    private fun createPaymentDataRequest(details: PaymentRequestParams,  tokenizationSpecification: JSONObject?): PaymentDataRequest? {
        return try {
            // The with block builds the whole request on the fresh base object, and the return
            // inside it leaves the function with the parsed request.
            with(baseRequest) {
                put("merchantInfo", merchantInfo)
                val cardInfo = cardPaymentMethod
                cardInfo.put("tokenizationSpecification", tokenizationSpecification)
                put("allowedPaymentMethods", JSONArray().put(cardInfo))
                put("transactionInfo", getTransactionInfo(details))

                val paymentDataRequestJson = toString()
                return PaymentDataRequest.fromJson(paymentDataRequestJson)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
