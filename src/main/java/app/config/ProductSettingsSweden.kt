/*
 * Supplies the Sweden product configuration as a class of defaulted, mutable ProductConfiguration
 * overrides. It keeps the same platform, login type and ROW app variant defaults as
 * ProductSettingsRow but sets the market to Sweden. Callers may pass any subset of named arguments
 * and reassign properties later.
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
 * Its default feature list is ProductSettingsRow's list plus RegulatedFeature.HideOffersTab.
 * Default expressions can see earlier parameters, so the two disableByDefault calls use the
 * appMarket actually passed, which is Sweden unless overridden. The set is rebuilt for each
 * instance. Passing hardcodedFeatures discards this list entirely, so a caller who wants to add
 * one flag must repeat every entry.
 */
class ProductSettingsSweden(
    override var platformId: Int = 9,
    override var productLoginTypeDefault: Int = 78,

    override var enforcedLocale: Locale? = null,
    override var appVariant: AppVariant = AppVariant.ROW,
    override var appMarket: AppMarket = AppMarket.Sweden,

    override var webProductTarget: WebProductTarget = WebProductTarget.bingo,
    override var supportDeepLinks: List<String>? = null,

    override var authenticationParameters: AuthenticationParameters = AuthenticationProviderParameters(),

    override var hardcodedFeatures: Set<HardcodedFeaturesProvider.Feature> = setOf(
        ProductFeature.DomainRedirection,
        ProductFeature.EscalatedActivity,
        ProductFeature.GamesTypeHomePage,
        ProductFeature.PragmaticBingo,
        ProductFeature.RateMyApp,
        RegulatedFeature.HideOffersTab,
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
