package com.calbeza.component.providers

import com.calbeza.component.enums.AppMarket

/**
 * The features the app configuration of the market switches on (ProductConfiguration /
 * AppConfiguration.hardcodedFeatures). A feature is enabled when the set holds it.
 */
class HardcodedFeaturesProvider(private val features: Set<Feature>?) {

    fun isFeatureEnabled(feature: Feature?): Boolean = feature != null && features?.contains(feature) == true

    /**
     * A feature a configuration can list.
     */
    interface Feature {
        /**
         * The entry a configuration lists for a feature that is off by default in the given
         * market: it names the feature but does not enable it.
         */
        fun disableByDefault(appMarket: AppMarket): Feature = DisabledByDefault(this, appMarket)
    }

    /**
     * See Feature.disableByDefault.
     */
    data class DisabledByDefault(val feature: Feature, val appMarket: AppMarket) : Feature

    enum class ProductFeature : Feature {
        CasinoSplash,
        DomainRedirection,
        DualDropBanner,
        EscalatedActivity,
        GamesTypeHomePage,
        GamesVolatility,
        PragmaticBingo,
        RateMyApp
    }

    enum class RegulatedFeature : Feature {
        AccountLimits,
        ChildSupport,
        GeoLocation,
        HideOffersTab,
        IncentiveMercenaries,
        LastLoginTime,
        LossLimitCheck,
        MyOffers,
        NetPositionHeader,
        PostLoginDialog,
        RealityChecks,
        SessionLimitDialog,
        SlotsGamingSession,
        WithholdingTax
    }

    enum class InDevelopmentFeature : Feature {
        AppRedesign,
        AppRedesignGameInfoPopup,
        AppRedesignSearch,
        CasinoTypeHomePage,
        FullScreenApp,
        MembersPostMessaging,
        NavOauthProvider,
        SingleAccountUS,
        StepUpVerification,
        TeltaRaGoService
    }
}
