package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent

/**
 * The module behind the my-offers tab of the members menu; nothing in the app asks it anything yet.
 */
class MyOffersTabFeedProvider : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
