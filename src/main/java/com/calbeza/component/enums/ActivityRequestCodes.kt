package com.calbeza.component.enums

/**
 * Request codes of the activities the app starts for a result. UNKNOWN stands for any other code,
 * so that a result of another request maps to a value too.
 */
enum class ActivityRequestCodes(val requestCode: Int) {
    UNKNOWN(-1),
    LOCATION_SERVICES_ENABLE_REQUEST(1001),
    GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE(1002),
    OAUTH_URL(1003);

    companion object {
        @JvmStatic
        fun getByValue(requestCode: Int): ActivityRequestCodes =
            entries.firstOrNull { it.requestCode == requestCode } ?: UNKNOWN
    }
}
