package com.calbeza.component.interfaces

import com.calbeza.component.enums.AppMarket
import com.calbeza.component.enums.AppVariant
import com.calbeza.component.enums.WebProductTarget
import com.calbeza.component.providers.HardcodedFeaturesProvider
import java.util.Locale

/**
 * The settings of the app for one market: platform and login type ids, locale, variant, market,
 * web product, deep links, authentication parameters and the features the market switches on.
 */
interface ProductConfiguration {
    var platformId: Int
    var productLoginTypeDefault: Int
    var enforcedLocale: Locale?
    var appVariant: AppVariant
    var appMarket: AppMarket
    var webProductTarget: WebProductTarget
    var supportDeepLinks: List<String>?
    var authenticationParameters: AuthenticationParameters
    var hardcodedFeatures: Set<HardcodedFeaturesProvider.Feature>
}
