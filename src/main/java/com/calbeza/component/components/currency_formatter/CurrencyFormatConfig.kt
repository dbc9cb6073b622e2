package com.calbeza.component.components.currency_formatter

/**
 * A currency format with every value set (CurrencyConfig.parse fills in the defaults).
 * groupSeparatorThreshold is the number of digits per group; groupThreshold the number of digits
 * of the whole part from which the groups are separated.
 */
data class CurrencyFormatConfig(
    val symbol: String,
    val groupSeparator: String,
    val groupSeparatorThreshold: Int,
    val decimalSeparator: String,
    val isSymbolPrefixed: Boolean,
    val hasSpaceBetweenSymbolAndAmount: Boolean,
    val singleUnitSymbol: String,
    val numberOfDecimalPlaces: Int,
    val groupThreshold: Int
)
