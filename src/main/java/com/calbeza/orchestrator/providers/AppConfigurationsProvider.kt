package com.calbeza.orchestrator.providers

import com.calbeza.component.interfaces.ProductConfiguration
import com.calbeza.orchestrator.AppDep

/**
 * The market configurations the app is built with. The current one is the configuration of the
 * build's market (the flavour's market name), or the first one when none matches.
 */
class AppConfigurationsProvider(private val configurations: Array<ProductConfiguration>) {

    constructor(appConfigurationsProvider: AppConfigurationsProvider) : this(appConfigurationsProvider.configurations)

    val configuration: ProductConfiguration
        get() = configurations.firstOrNull { it.appMarket.name.equals(AppDep.dep.flavorMarket, ignoreCase = true) }
            ?: configurations.first()
}
