package com.calbeza.orchestrator.managers

import com.calbeza.component.BaseComponent

/**
 * The domain-redirection module; nothing in the app asks it anything yet.
 */
class RedirectionManager : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
