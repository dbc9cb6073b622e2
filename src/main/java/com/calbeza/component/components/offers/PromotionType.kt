package com.calbeza.component.components.offers

/**
 * The kinds of offers, by the number the demo feed carries and by the name the offers service
 * sends (offer_type).
 */
enum class PromotionType(val type: Int, val typeV2: String) {
    FREE_SPINS(1, "FreeSpins"),
    BONUS_FUNDS(2, "BonusFunds"),
    DEPOSIT_MATCH(3, "DepositMatch"),
    OPT_IN(4, "OptIn");

    companion object {
        @JvmStatic
        fun fromType(type: Int): PromotionType? = entries.firstOrNull { it.type == type }

        /**
         * The number of the named kind, or null for a name no kind has.
         */
        @JvmStatic
        fun fromTypeV2(typeV2: String?): Int? = entries.firstOrNull { it.typeV2.equals(typeV2, ignoreCase = true) }?.type
    }
}
