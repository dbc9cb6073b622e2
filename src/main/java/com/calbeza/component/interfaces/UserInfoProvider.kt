package com.calbeza.component.interfaces

/**
 * The currency of the user, from the currency formatting config.
 */
interface UserInfoProvider : ComponentModule {
    val currencyCodeFromCurrencyFormattingConfig: String?
    val currencySymbol: String?
}
