package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent

/**
 * The child-support module of the markets with ChildSupport; nothing in the app asks it anything yet.
 */
class ChildSupportProvider : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
