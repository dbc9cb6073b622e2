/*
 * Supplies the Denmark market's app settings as one AppConfiguration object. Every property is a
 * mutable constructor parameter with a default, so a caller can build it with no arguments or
 * override single values by name. The feature set is the only default computed from another
 * parameter.
 */
package app.config

import com.calbeza.component.enums.AppMarket
import com.calbeza.component.enums.AppVariant
import com.calbeza.component.enums.WebProductTarget
import com.calbeza.component.interfaces.AppConfiguration
import com.calbeza.component.interfaces.AuthenticationParameters
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.orchestrator.providers.AuthenticationProviderParameters
import java.util.Locale

/**
 * The hardcodedFeatures default is built anew for each construction, after appMarket, because
 * Kotlin defaults may read earlier parameters. So the two disableByDefault entries receive
 * whichever market the caller passed, not always Denmark. Passing an explicit set skips this
 * default entirely, and reassigning appMarket later does not rebuild the set. Each instance also
 * gets its own AuthenticationProviderParameters object.
 */
class DenmarkConfig(
    override var platformId: Int = 9,
    override var productLoginTypeDefault: Int = 78,
    override var enforcedLocale: Locale? = null,
    override var appVariant: AppVariant = AppVariant.ROW,
    override var appMarket: AppMarket = AppMarket.Denmark,
    override var webProductTarget: WebProductTarget = WebProductTarget.bingo,
    override var supportDeepLinks: List<String>? = null,
    override var authenticationParameters: AuthenticationParameters = AuthenticationProviderParameters(),
    override var hardcodedFeatures: Set<HardcodedFeaturesProvider.Feature> = setOf(
        HardcodedFeaturesProvider.ProductFeature.DomainRedirection,
        HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage,
        HardcodedFeaturesProvider.ProductFeature.GamesVolatility,
        HardcodedFeaturesProvider.ProductFeature.PragmaticBingo,
        HardcodedFeaturesProvider.ProductFeature.RateMyApp,
        HardcodedFeaturesProvider.RegulatedFeature.LastLoginTime,
        HardcodedFeaturesProvider.RegulatedFeature.MyOffers,
        HardcodedFeaturesProvider.RegulatedFeature.RealityChecks,
        HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesign,
        HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesignSearch,
        HardcodedFeaturesProvider.InDevelopmentFeature.MembersPostMessaging,
        HardcodedFeaturesProvider.InDevelopmentFeature.NavOauthProvider,
        HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService.disableByDefault(appMarket),
        HardcodedFeaturesProvider.InDevelopmentFeature.StepUpVerification.disableByDefault(appMarket),
    )
) : AppConfiguration
