/*
 * Supplies the Mexico market's app settings as one AppConfiguration object built only from
 * constructor properties, each a var with a default. A caller may pass nothing or override any
 * value by name. The default feature set reads the appMarket value given in the same call.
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
 * Parameter order matters here: appMarket must stay declared before hardcodedFeatures, since the
 * two disableByDefault calls take the market passed to this constructor and default to Mexico only
 * when none is given. Compared with the Denmark set, this one adds DualDropBanner and
 * PostLoginDialog and leaves out LastLoginTime. Because the features sit in a Set, a repeated
 * entry counts once.
 */
class MexicoConfig(
    override var platformId: Int = 9,
    override var productLoginTypeDefault: Int = 78,
    override var enforcedLocale: Locale? = null,
    override var appVariant: AppVariant = AppVariant.ROW,
    override var appMarket: AppMarket = AppMarket.Mexico,
    override var webProductTarget: WebProductTarget = WebProductTarget.bingo,
    override var supportDeepLinks: List<String>? = null,
    override var authenticationParameters: AuthenticationParameters = AuthenticationProviderParameters(),
    override var hardcodedFeatures: Set<HardcodedFeaturesProvider.Feature> = setOf(
        HardcodedFeaturesProvider.ProductFeature.DomainRedirection,
        HardcodedFeaturesProvider.ProductFeature.DualDropBanner,
        HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage,
        HardcodedFeaturesProvider.ProductFeature.GamesVolatility,
        HardcodedFeaturesProvider.ProductFeature.PragmaticBingo,
        HardcodedFeaturesProvider.ProductFeature.RateMyApp,
        HardcodedFeaturesProvider.RegulatedFeature.MyOffers,
        HardcodedFeaturesProvider.RegulatedFeature.PostLoginDialog,
        HardcodedFeaturesProvider.RegulatedFeature.RealityChecks,
        HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesign,
        HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesignSearch,
        HardcodedFeaturesProvider.InDevelopmentFeature.MembersPostMessaging,
        HardcodedFeaturesProvider.InDevelopmentFeature.NavOauthProvider,
        HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService.disableByDefault(appMarket),
        HardcodedFeaturesProvider.InDevelopmentFeature.StepUpVerification.disableByDefault(appMarket)
    )
) : AppConfiguration
