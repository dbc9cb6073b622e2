/*
 * Parses a parameter string into the fields of a Google Pay request and checks that they are
 * complete. The merchant value holds an id and a gateway separated by one colon. The price is
 * derived from an integer amount scaled by an exponent. isValid checks every field before the
 * builder uses them.
 */
package app.googlepay

import com.calbeza.component.utilities.ParamParser
import java.math.BigDecimal
import java.math.BigInteger

class PaymentRequestParams(requestStr: String?) {

    private val amount: String?
    private val merchant: String?
    private val exponent: String?

    val countryCode: String?
    val currencyCode: String?

    init {
        // A null request string is parsed as empty, so every field comes out as whatever
        // ParamParser returns for a missing key.
        val reqParams = ParamParser(requestStr ?: "")
        // Keys are lowercased before lookup, so "countryCode" is looked up as "countrycode".
        amount = reqParams.getParamVal("amount".lowercase())
        countryCode = reqParams.getParamVal("countryCode".lowercase())
        currencyCode = reqParams.getParamVal("currencyCode".lowercase())
        merchant = reqParams.getParamVal("merchantId".lowercase())
        exponent = reqParams.getParamVal("exponent".lowercase())
    }

    val gateway: String?
        get(){
            // "m1:gw" gives "gw"; a value without a colon throws IndexOutOfBoundsException here.
            return merchant?.split(":")?.get(1)
        }

    val merchantId: String?
        get(){
             return merchant?.split(":")?.get(0)
        }

    val price: String?
        get(){
            // amount is the unscaled integer and exponent the scale: "1999" with 2 gives "19.99".
            // All digits are kept, without exponent notation: "123456789" with 2 gives
            // "1234567.89". Non-numeric input throws NumberFormatException.
            return exponent?.toInt()?.let{ BigDecimal(BigInteger(amount ?: ""), it).toPlainString() }
        }

    /**
     * The colon and split-size checks come before the merchantId and gateway getters, so their
     * split index stays in range. A non-numeric amount or exponent still throws from price instead
     * of returning false.
     */
    fun isValid(): Boolean{
        return  amount != null &&
                countryCode != null &&
                currencyCode != null &&
                exponent != null &&
                merchant != null &&
                !amount.isEmpty() &&
                !countryCode.isEmpty() &&
                !currencyCode.isEmpty() &&
                !exponent.isEmpty() &&
                merchant.contains(":") &&
                merchant.split(":").size == 2 &&
                merchantId != null &&
                !merchantId!!.isEmpty() &&
                gateway != null &&
                !gateway!!.isEmpty() &&
                price != null &&
                !price!!.isEmpty()
    }
}
