/*
 * Supplies the Netherlands market's app settings as one AppConfiguration object whose properties
 * are all mutable constructor parameters with defaults. No arguments are required, and any single
 * value can be replaced by name. Only the feature set's default depends on another parameter,
 * appMarket.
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
 * The default feature set is computed once per construction from the appMarket argument, which
 * Kotlin lets a later default read. A market passed by the caller therefore flows into both
 * disableByDefault entries, while a set passed explicitly replaces the whole list. Compared with
 * the Denmark set, this one adds EscalatedActivity, HideOffersTab and SessionLimitDialog and
 * leaves out RateMyApp and NavOauthProvider.
 */
class NetherlandsConfig(
    override var platformId: Int = 9,
    override var productLoginTypeDefault: Int = 78,
    override var enforcedLocale: Locale? = null,
    override var appVariant: AppVariant = AppVariant.ROW,
    override var appMarket: AppMarket = AppMarket.Netherlands,
    override var webProductTarget: WebProductTarget = WebProductTarget.bingo,
    override var supportDeepLinks: List<String>? = null,
    override var authenticationParameters: AuthenticationParameters = AuthenticationProviderParameters(),
    override var hardcodedFeatures: Set<HardcodedFeaturesProvider.Feature> = setOf(
        HardcodedFeaturesProvider.ProductFeature.DomainRedirection,
        HardcodedFeaturesProvider.ProductFeature.EscalatedActivity,
        HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage,
        HardcodedFeaturesProvider.ProductFeature.GamesVolatility,
        HardcodedFeaturesProvider.ProductFeature.PragmaticBingo,
        HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab,
        HardcodedFeaturesProvider.RegulatedFeature.LastLoginTime,
        HardcodedFeaturesProvider.RegulatedFeature.MyOffers,
        HardcodedFeaturesProvider.RegulatedFeature.RealityChecks,
        HardcodedFeaturesProvider.RegulatedFeature.SessionLimitDialog,
        HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesign,
        HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesignSearch,
        HardcodedFeaturesProvider.InDevelopmentFeature.MembersPostMessaging,
        HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService.disableByDefault(appMarket),
        HardcodedFeaturesProvider.InDevelopmentFeature.StepUpVerification.disableByDefault(appMarket)
    )
) : AppConfiguration
