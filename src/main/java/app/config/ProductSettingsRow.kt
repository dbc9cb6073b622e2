/*
 * Supplies the ROW market's product configuration as a class whose constructor parameters are all
 * defaulted, mutable overrides of ProductConfiguration. A caller can construct it with no
 * arguments to get the stock values, or name only the fields it wants to change. Every property
 * stays reassignable after construction.
 */
package app.config

import com.calbeza.component.enums.AppMarket
import com.calbeza.component.enums.AppVariant
import com.calbeza.component.enums.WebProductTarget
import com.calbeza.component.interfaces.AuthenticationParameters
import com.calbeza.component.interfaces.ProductConfiguration
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.providers.HardcodedFeaturesProvider.InDevelopmentFeature
import com.calbeza.component.providers.HardcodedFeaturesProvider.ProductFeature
import com.calbeza.component.providers.HardcodedFeaturesProvider.RegulatedFeature
import com.calbeza.orchestrator.providers.AuthenticationProviderParameters
import java.util.Locale

/**
 * The default feature set is built again for each instance from the parameters declared before it.
 * So the two disableByDefault entries receive whatever appMarket the caller passed:
 * ProductSettingsRow(appMarket = AppMarket.Sweden) hands Sweden to both. Supplying
 * hardcodedFeatures replaces the whole set rather than adding to it, and setOf collapses any
 * duplicate entries into one.
 */
class ProductSettingsRow(
    override var platformId: Int = 9,
    override var productLoginTypeDefault: Int = 78,
    override var enforcedLocale: Locale? = null,
    override var appVariant: AppVariant = AppVariant.ROW,
    override var appMarket: AppMarket = AppMarket.ROW,
    override var webProductTarget: WebProductTarget = WebProductTarget.bingo,
    override var supportDeepLinks: List<String>? = null,
    override var authenticationParameters: AuthenticationParameters = AuthenticationProviderParameters(),
    override var hardcodedFeatures: Set<HardcodedFeaturesProvider.Feature> = setOf(
            ProductFeature.DomainRedirection,
            ProductFeature.EscalatedActivity,
            ProductFeature.GamesTypeHomePage,
            ProductFeature.PragmaticBingo,
            ProductFeature.RateMyApp,
            RegulatedFeature.MyOffers,
            RegulatedFeature.NetPositionHeader,
            RegulatedFeature.PostLoginDialog,
            RegulatedFeature.RealityChecks,
            InDevelopmentFeature.AppRedesign,
            InDevelopmentFeature.AppRedesignSearch,
            InDevelopmentFeature.MembersPostMessaging,
            InDevelopmentFeature.TeltaRaGoService.disableByDefault(appMarket),
            InDevelopmentFeature.StepUpVerification.disableByDefault(appMarket)
    ),
) : ProductConfiguration
