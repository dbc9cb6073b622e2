package com.calbeza.component.components.members_menu.myoffers_tab

/**
 * The state of an offer in My Offers, by the number the demo feed carries and by the status name
 * the offers service sends (offer_status).
 */
enum class MyOffersTabPromotionState(val state: Int, val status: String?) {
    UNKNOWN(0, null),
    UNCLAIMED(1, "Unclaimed"),
    CLAIMED(2, "Claimed"),
    COMPLETED(3, "Completed"),
    EXPIRED(4, "Expired");

    companion object {
        /**
         * The number of the named state, or null for a name no state has.
         */
        @JvmStatic
        fun fromStatus(status: String?): Int? = entries.firstOrNull { it.status != null && it.status.equals(status, ignoreCase = true) }?.state

        /**
         * The state of the number; UNKNOWN for a number no state has.
         */
        @JvmStatic
        fun getByValue(value: Int): MyOffersTabPromotionState = entries.firstOrNull { it.state == value } ?: UNKNOWN
    }
}
